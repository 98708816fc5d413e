/*
 * Static helpers that read bundled raw resources and files, build paths under the app's private
 * files directory, and list or delete folders there. Paths are the files directory plus the folder
 * constants, with the Generic and Regions folders nested inside the game-data folder. The read
 * methods catch their exceptions and return an empty list or null, so callers see a failure only
 * as missing content.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class FileHelper {
    /**
     * Folder names appended to the files directory; Regions and Generic sit inside GameData.
     */
    public static final String
    FOLDER_GAME_DATA = "GameData",
    FOLDER_GAME_DATA_REGION = "Regions",
    FOLDER_GAME_DATA_GENERIC = "Generic",
    FOLDER_DOWNLOAD = "Download",
    FOLDER_EXPORT = "Export";

    /**
     * Finds the raw resource named by the part of filename before the first dot and splits its
     * UTF-8 text on delimeter, which is treated as a regex because String.split is used. A
     * filename without a dot throws before the try block. If no resource matches, opening it fails
     * inside the try and an empty list comes back. When the delimiter equals GameGlobals.NEW_LINE,
     * CRLF endings are turned into it first, so lines carry no trailing carriage return.
     */
    public static ArrayList<String> readFileFromBundleStringLines(Context context, String filename, String delimeter)
    {
        ArrayList<String> allLines = new ArrayList<String>();

        String _filename = filename.split("\\.")[0];
        String _ext = filename.split("\\.")[1];

        // The name of the resource (without the extension)
        int resourceId = context.getResources().getIdentifier(_filename, "raw", context.getPackageName());

        try {
            // Open the resource as a stream
            InputStream inputStream = context.getResources().openRawResource(resourceId);

            // Read the stream into a string
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String content = new String(buffer, StandardCharsets.UTF_8);

            // now replace all occurences of \r\n with \n
            if(delimeter.compareTo(GameGlobals.NEW_LINE) == 0)
            {
                content = content.replaceAll("\r\n", GameGlobals.NEW_LINE);
            }
            // Arrays.asList gives a fixed-size view, so its items are copied into the mutable list
            // that is returned; split drops trailing empty strings, so a final line break adds no
            // empty entry.
            List<String> lines = Arrays.asList(content.split(delimeter));
            allLines.addAll(lines);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return allLines;
    }

    /**
     * Same resource lookup, but the content must be a JSON array whose elements are read with
     * getString, which coerces numbers and booleans to text. Malformed JSON yields an empty list,
     * and a failure partway through leaves only the elements added before it.
     */
    public static ArrayList<String> readFileFromBundleStringLines(Context context, String filename)
    {
        ArrayList<String> allLines = new ArrayList<String>();

        String _filename = filename.split("\\.")[0];
        String _ext = filename.split("\\.")[1];

        // The name of the resource (without the extension)
        int resourceId = context.getResources().getIdentifier(_filename, "raw", context.getPackageName());

        try {
            // Open the resource as a stream
            InputStream inputStream = context.getResources().openRawResource(resourceId);

            // Read the stream into a string
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String content = new String(buffer, StandardCharsets.UTF_8);

            // Convert the content to a JSON array
            JSONArray jsonArray = new JSONArray(content);

            for (int i = 0; i < jsonArray.length(); i++) {
                String line = jsonArray.getString(i);
                allLines.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return allLines;
    }

    /**
     * Returns the whole file as UTF-8 text, or null when reading fails with an IOException;
     * Paths.get can still throw an unchecked exception for a malformed path.
     */
    public static String readFromFileSystem(String path)
    {
        String returnString = null;
        try
        {
            byte[] encoded = Files.readAllBytes(Paths.get(path));
            returnString = new String(encoded, StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return returnString;
    }

    public static String filePathInDocuments(Context ctx, String file)
    {
        // The name is joined with one separator, e.g. "Export" becomes the files directory path
        // followed by /Export.
        return ctx.getFilesDir().getAbsolutePath() + File.separator + file;
    }

    // create it if required
    public static boolean createDirectoryIfRequired(String path)
    {
        // Returns true when the path already exists or mkdirs succeeds, and false only when
        // creation fails; an existing plain file at the path also returns true.
        File folder = new File(path);
        // if the directory does not exist, create it
        if (!folder.exists()) {
            File file = new File(path);
            if (file.exists()) {
                System.out.println("Directory already exists.");
                return true;
            } else {
                if (file.mkdirs()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    public static String getGameDataFolder(Context context)
    {
        return FileHelper.filePathInDocuments(context, FileHelper.FOLDER_GAME_DATA);
    }

    public static String getGameDataGenericFolder(Context context)
    {
        return getGameDataFolder(context) + File.separator + FileHelper.FOLDER_GAME_DATA_GENERIC;
    }

    public static String getGameDataRegionFolder(Context context)
    {
        return getGameDataFolder(context) + File.separator + FileHelper.FOLDER_GAME_DATA_REGION;
    }

    public static String getDownloadFolder(Context context)
    {
        return FileHelper.filePathInDocuments(context, FileHelper.FOLDER_DOWNLOAD);
    }

    public static String getExportFolder(Context context)
    {
        return FileHelper.filePathInDocuments(context, FileHelper.FOLDER_EXPORT);
    }

    /**
     * Removes the GameData folder itself, along with its Generic and Regions subfolders, not just
     * the files inside them.
     */
    public static void deleteGameDataFolder(Context context)
    {
        deleteContents(getGameDataFolder(context));
    }

    public static void deleteDownloadFolder(Context context)
    {
        deleteContents(getDownloadFolder(context));
    }

    /**
     * A path that doesn't exist counts as deleted; File.delete fails on a non-empty directory, and
     * that case returns false.
     */
    public static boolean deleteItem(String path)
    {
        if(new File(path).exists() == false)
        {
            return true;
        }
        else
        {
            if(new File(path).delete())
            {
                return true;
            }
        }
        return false;
    }

    // recursively delete a directory and everything in it
    private static void deleteContents(String filePath)
    {
        // Delete results are not checked; if any child remains, the final delete of the directory
        // just leaves it in place.
        File directory = new File(filePath);

        // Check if the directory exists and is indeed a directory
        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles(); // Get list of all files in the directory
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteContents(file.getPath()); // Recursively delete directory content
                    } else {
                        file.delete(); // Delete file
                    }
                }
            }
            directory.delete(); // Delete the directory itself
        }
    }

    /**
     * Returns full paths of both files and subdirectories in the order listFiles gives them, which
     * is not sorted; a missing path gives an empty list.
     */
    public static ArrayList<String> listFileAtPath(String folderPath)
    {
        ArrayList<String> filePaths = new ArrayList<>();
        // Path of the directory
        File dir = new File(folderPath);
        // Check if the directory exists and is a directory
        if(dir.exists() && dir.isDirectory()) {
            // List all files and directories in the given directory
            File[] files = dir.listFiles();
            for (File file : files) {
                filePaths.add(file.getPath());
            }
        } else {
            System.out.println("Directory does not exist or is not a directory.");
        }
        return filePaths;
    }

    public static boolean isDirectory(String filePath) {
        File file = new File(filePath);
        return (file.exists() && file.isDirectory());
    }

    /**
     * Returns null, not an empty list, when the folder is missing or empty, but returns an empty
     * list when it holds only files.
     */
    public static ArrayList<String> getDirectoriesAtPath(String filePath)
    {
        ArrayList<String> returnPaths = listFileAtPath(filePath);
        if(returnPaths == null || returnPaths.size() == 0)
        {
            return null;
        }
        ArrayList<String> returnPaths2 = new ArrayList<>();
        for(String filePath2 : returnPaths)
        {
            if(isDirectory(filePath2))
            {
                returnPaths2.add(filePath2);
            }
        }
        return returnPaths2;
    }

    /**
     * The filter is a case-sensitive suffix test on the name, so ".json" skips "DATA.JSON", and a
     * subdirectory whose name ends in the extension is included too.
     */
    public static ArrayList<String> getFilesWithExtension(String directoryPath, String extension) {
        ArrayList<String> filePaths = new ArrayList<>();
        File dir = new File(directoryPath);

        if(dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles((dir1, name) -> name.endsWith(extension));
            for (File file : files) {
                filePaths.add(file.getPath());
            }
        }
        return filePaths;
    }
}
