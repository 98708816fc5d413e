/*
 * Reads a property-list file into a HashMap keyed by the root dictionary's keys. If the root is
 * not a dictionary, or reading fails, the map comes back empty or partly filled. A value that is
 * itself a dictionary becomes one nested HashMap, each entry converted with toJavaObject(). Every
 * other value goes through toJavaObject(String.class).
 */
package com.galvitor.footballtycoon2.Utils;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public class PlistReader {

    public static Map<String, Object> parsePlist(File plistFile) {
        Map<String, Object> plistMap = new HashMap<>();

        try (FileInputStream in = new FileInputStream(plistFile)) {
            // Any exception from opening or parsing is caught below, and the caller then receives
            // whatever entries were added before it, possibly none. The file is closed either way.
            NSObject rootObject = PropertyListParser.parse(in);

            // Parse the root object based on its type
            if (rootObject instanceof NSDictionary) {
                NSDictionary dict = (NSDictionary) rootObject;
                for (Map.Entry<String, NSObject> entry : dict.getHashMap().entrySet()) {
                    String key = entry.getKey();
                    NSObject value = entry.getValue();

                    if (value instanceof NSDictionary) {
                        // Nested dictionary
                        Map<String, Object> nestedMap = new HashMap<>();
                        NSDictionary nestedDict = (NSDictionary) value;
                        for (Map.Entry<String, NSObject> nestedEntry : nestedDict.getHashMap().entrySet()) {
                            nestedMap.put(nestedEntry.getKey(), nestedEntry.getValue().toJavaObject());
                        }
                        plistMap.put(key, nestedMap);
                    } else {
                        // Regular value
                        plistMap.put(key, value.toJavaObject(String.class));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return plistMap;
    }

}
