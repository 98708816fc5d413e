/*
 * Packs the region data into the asset archives that MainMenuActivity.startNewGame unpacks.
 * usage: java build/RegionArchives.java <regions dir> <assets out dir>
 * Every top folder of the regions dir becomes <folder>.zip, a plain (unencrypted) zip whose entries
 * start with the folder's own name, e.g. England/Leagues/Division.tms, so that extracting it into
 * files/GameData/Regions gives Regions/England/Leagues/... Entries are sorted and carry a fixed
 * time, so the same data always gives the same bytes.
 */
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class RegionArchives
{
    private static final long ENTRY_TIME = 946684800000L; // 2000-01-01

    public static void main(String[] args) throws IOException
    {
        File regionsDir = new File(args[0]);
        File outDir = new File(args[1]);
        Files.createDirectories(outDir.toPath());

        File[] regions = regionsDir.listFiles(File::isDirectory);
        if (regions == null)
        {
            throw new IOException("no regions folder: " + regionsDir);
        }
        Arrays.sort(regions);
        for (File region : regions)
        {
            File zipFile = new File(outDir, region.getName() + ".zip");
            try (OutputStream out = Files.newOutputStream(zipFile.toPath());
                 ZipOutputStream zip = new ZipOutputStream(out))
            {
                List<File> items = new ArrayList<>();
                collect(region, items);
                for (File item : items)
                {
                    String name = regionsDir.toPath().relativize(item.toPath()).toString().replace(File.separatorChar, '/');
                    ZipEntry entry = new ZipEntry(item.isDirectory() ? name + "/" : name);
                    entry.setTime(ENTRY_TIME);
                    zip.putNextEntry(entry);
                    if (item.isFile())
                    {
                        zip.write(Files.readAllBytes(item.toPath()));
                    }
                    zip.closeEntry();
                }
            }
        }
        System.out.println("RegionArchives: " + regions.length + " archives in " + outDir);
    }

    // the folder itself, then its children in name order, folders before their contents
    private static void collect(File folder, List<File> items)
    {
        items.add(folder);
        File[] children = folder.listFiles();
        if (children == null)
        {
            return;
        }
        Arrays.sort(children);
        for (File child : children)
        {
            if (child.isDirectory())
            {
                collect(child, items);
            }
            else
            {
                items.add(child);
            }
        }
    }
}
