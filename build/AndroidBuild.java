/*
 * Builds the resource package and the library R classes that Robolectric reads, using aapt v1 with
 * resource ids taken from R.java. main unpacks each AAR's jars into the class directories and
 * copies its res/ and R.txt into aar-res. A first aapt pass lists which resources exist. Every
 * name that R.java declares and that also exists is then pinned in a generated public.xml at
 * R.java's id, with the attr and anim type ids exchanged. After the second pass, swapApk exchanges
 * them back throughout the binary table and compiled XML, libraryRClasses trims the generated R
 * classes, and readTable checks every pin, exiting with status 1 on any mismatch.
 */
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step, run by Maven in generate-sources (JDK only, single-file source launch):
 * puts the AARs' classes on the class paths and links the app's and the AARs' resources with aapt v1
 * into resources.ap_ (what Robolectric reads), with every resource that R.java names pinned to R.java's id.
 *
 * args: androidDir appDir R.java framework-res.apk classesDir testClassesDir
 * androidDir holds aars/ (copied by Maven) and receives aar-res/, pass1/, public/, gen/ (the library R classes),
 * resources.ap_ and unpinned.txt (the names R.java declares that res/ lacks);
 * the assets are androidDir/assets (the region archives).
 */
public class AndroidBuild
{
    // aapt v1 wants attr as type 0x01, R.java has anim 0x01 and attr 0x03: the link runs with the two
    // swapped, and the output is swapped back.
    static final int T1 = 0x01, T3 = 0x03;

    /**
     * One non-test AAR: pkg is the manifest's package attribute, or null if none is found; res is
     * the unpacked res directory, or null when the AAR has no res/ files; symbols holds
     * "type/name" keys from its R.txt.
     */
    static class Lib
    {
        String pkg;
        Path res;
        Set<String> symbols = new HashSet<>();
    }

    public static void main(String[] args) throws Exception
    {
        Path androidDir = Paths.get(args[0]), appDir = Paths.get(args[1]), rJava = Paths.get(args[2]);
        String framework = args[3];
        Path classes = Paths.get(args[4]), testClasses = Paths.get(args[5]);
        long start = System.currentTimeMillis();

        // AARs: classes onto the class paths, res and R.txt into aar-res/<aar>/
        Path aarRes = fresh(androidDir.resolve("aar-res"));
        List<Lib> libs = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(androidDir.resolve("aars")))
        {
            // Sorting fixes the order of the AARs, and therefore the order of their -S
            // directories, which is the same in both aapt passes.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars)
        {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            // AARs whose names start with androidx.test only add classes, to the test class
            // directory; their resources are never linked.
            boolean test = name.startsWith("androidx.test");
            unpackClasses(aar, test ? testClasses : classes);
            if (!test)
            {
                libs.add(unpackRes(aar, aarRes.resolve(name)));
            }
        }

        Path manifest = appDir.resolve("AndroidManifest.xml");
        Path appRes = appDir.resolve("res");

        // pass 1: what exists
        Path pass1 = fresh(androidDir.resolve("pass1"));
        List<String> cmd = aaptBase(manifest, framework);
        addAll(cmd, "-S", appRes.toString());
        libRes(cmd, libs);
        // --output-text-symbols makes pass 1 write pass1/R.txt, which is the only output read back
        // from this pass.
        addAll(cmd, "-J", pass1.toString(), "--output-text-symbols", pass1.toString());
        aapt(cmd, "pass 1");
        Set<String> found = new HashSet<>();
        for (String line : Files.readAllLines(pass1.resolve("R.txt")))
        {
            String[] f = line.split(" ");
            // R.txt lines read "int type name value", for example "int drawable icon 0x7f080001",
            // giving the key "drawable/icon"; int[] styleable lines start with "int[]", and
            // styleable index fields are skipped.
            if (f.length == 4 && f[0].equals("int") && !f[1].equals("styleable"))
            {
                found.add(f[1] + "/" + f[2]);
            }
        }

        // public.xml: what R.java names and pass 1 found, at R.java's id (attr and anim swapped)
        Map<String, Integer> rIds = readRJava(Files.readString(rJava));
        Map<String, String> realNames = realNames(appRes, libs);
        Set<String> declaredIds = declaredIds(appRes, libs);
        Map<String, Integer> pins = new TreeMap<>();
        List<String> unpinned = new ArrayList<>();
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Integer> e : rIds.entrySet())
        {
            // A name that R.java declares but pass 1 did not produce is never pinned; it only goes
            // to unpinned.txt.
            if (!found.contains(e.getKey()))
            {
                unpinned.add(e.getKey());
                continue;
            }
            pins.put(e.getKey(), e.getValue());
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            String name = e.getKey().substring(type.length() + 1);
            // R.java turns dots in style names into underscores, so "style/Theme_App" is written
            // back as Theme.App when a values file declares a style with that name.
            name = realNames.getOrDefault(type + "/" + name, name);
            // The pinned id is written swapped: an R.java attr id 0x7f030004 is emitted as
            // 0x7f010004, the type slot that aapt v1 uses for attr.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, swapId(e.getValue())));
            // An id that no values file declares also gets an item declaration, so a definition of
            // the pinned id exists.
            if (type.equals("id") && !declaredIds.contains(name))
            {
                pub.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", name));
            }
        }
        pub.append("</resources>\n");
        Path pubRes = fresh(androidDir.resolve("public")).resolve("res");
        Files.createDirectories(pubRes.resolve("values"));
        Files.writeString(pubRes.resolve("values/public.xml"), pub);
        Files.write(androidDir.resolve("unpinned.txt"), unpinned);

        // pass 2: the resource apk and the library R classes
        Path gen = fresh(androidDir.resolve("gen-new"));
        Path apk = androidDir.resolve("resources.ap_");
        cmd = aaptBase(manifest, framework);
        addAll(cmd, "--no-version-vectors", "-S", appRes.toString(), "-S", pubRes.toString());
        libRes(cmd, libs);
        addAll(cmd, "-A", androidDir.resolve("assets").toString(), "-F", apk.toString(), "-J", gen.toString());
        // Packages of libraries that have R.txt symbols are deduplicated and joined with colons,
        // so aapt writes an R.java for each package.
        String extra = libs.stream().filter(l -> !l.symbols.isEmpty()).map(l -> l.pkg).distinct().collect(Collectors.joining(":"));
        if (!extra.isEmpty())
        {
            addAll(cmd, "--extra-packages", extra);
        }
        aapt(cmd, "pass 2");

        // swap attr and anim back, everywhere
        swapApk(apk);
        libraryRClasses(gen, libs);
        sync(gen, androidDir.resolve("gen"));

        // every pinned name must have R.java's id in the final table
        Map<String, Integer> table = readTable(readEntry(apk, "resources.arsc"));
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : pins.entrySet())
        {
            Integer got = table.get(e.getKey());
            if (!e.getValue().equals(got))
            {
                wrong.add(String.format("%s: R.java 0x%08x, resources.arsc %s", e.getKey(), e.getValue(),
                    got == null ? "missing" : String.format("0x%08x", got)));
            }
        }
        if (!wrong.isEmpty())
        {
            fail("resource ids differ from R.java:\n  " + String.join("\n  ", wrong));
        }
        // Elapsed time is printed in whole seconds, truncated by the integer division.
        System.out.printf("[android] %s: %d of %d R.java resources pinned (%d not in res, listed in %s), %d s%n",
            apk, pins.size(), rIds.size(), unpinned.size(), androidDir.resolve("unpinned.txt"),
            (System.currentTimeMillis() - start) / 1000);
    }

    /** The R classes aapt wrote, attr and anim swapped back; the app's is dropped (R.java is compiled), each library's keeps its R.txt's names. */
    static void libraryRClasses(Path gen, List<Lib> libs) throws IOException
    {
        // AARs that share a package have their R.txt names merged into one set.
        Map<String, Set<String>> symbols = new HashMap<>();
        for (Lib l : libs)
        {
            symbols.computeIfAbsent(l.pkg, k -> new HashSet<>()).addAll(l.symbols);
        }
        // Matches app-package hex literals of type 0x01 or 0x03; 0x7f010005 becomes 0x7f030005 and
        // the reverse, and the last four digits are kept.
        Pattern hex = Pattern.compile("0x7f0([13])([0-9a-fA-F]{4})");
        // Group 1 is a nested class name, which sets the current type; otherwise group 3 is the
        // field name and group 2 marks an int[] field.
        Pattern field = Pattern.compile("class (\\w+) \\{|public static final int(\\[\\])? (\\w+)\\s*=\\s*([^;]*);");
        List<Path> rFiles;
        try (Stream<Path> s = Files.walk(gen))
        {
            rFiles = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList());
        }
        for (Path p : rFiles)
        {
            String rPkg = gen.relativize(p.getParent()).toString().replace(File.separatorChar, '.');
            Set<String> keep = symbols.get(rPkg);
            // R classes whose package belongs to no library are deleted, and that includes the
            // app's own.
            if (keep == null)
            {
                Files.delete(p);
                continue;
            }
            String src = hex.matcher(Files.readString(p)).replaceAll(r -> "0x7f0" + (r.group(1).equals("1") ? "3" : "1") + r.group(2));
            Map<String, StringBuilder> types = new LinkedHashMap<>();
            String type = null;
            for (Matcher m = field.matcher(src); m.find(); )
            {
                if (m.group(1) != null)
                {
                    type = m.group(1);
                }
                else if (keep.contains(type + "/" + m.group(3)))
                {
                    // Whitespace runs collapse to one space, so a multi-line array initializer
                    // ends up on a single line.
                    types.computeIfAbsent(type, k -> new StringBuilder()).append(m.group().replaceAll("\\s+", " ")).append("\n");
                }
            }
            // The file is rebuilt from the kept fields alone, and types that keep no field are
            // left out.
            StringBuilder out = new StringBuilder("package " + rPkg + ";\n\npublic final class R\n{\n");
            types.forEach((t, body) -> out.append("public static final class ").append(t).append("\n{\n").append(body).append("}\n"));
            Files.writeString(p, out.append("}\n"));
        }
    }

    // ---- files and processes

    static Path fresh(Path dir) throws IOException
    {
        if (Files.exists(dir))
        {
            try (Stream<Path> s = Files.walk(dir))
            {
                // The reverse path order deletes children before their parents, so each directory
                // is already empty when it is deleted.
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList()))
                {
                    Files.delete(p);
                }
            }
        }
        return Files.createDirectories(dir);
    }

    /** Makes dir's files those of from, rewriting only what differs (javac then sees no change). */
    static void sync(Path from, Path dir) throws IOException
    {
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(from))
        {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
            {
                Path target = dir.resolve(from.relativize(f).toString());
                keep.add(target);
                byte[] data = Files.readAllBytes(f);
                // Byte comparison leaves unchanged files untouched, which keeps their modification
                // times.
                if (!Files.exists(target) || !Arrays.equals(data, Files.readAllBytes(target)))
                {
                    Files.createDirectories(target.getParent());
                    Files.write(target, data);
                }
            }
        }
        if (Files.isDirectory(dir))
        {
            try (Stream<Path> s = Files.walk(dir))
            {
                // Files under dir that from did not produce are deleted; emptied directories are
                // left in place.
                for (Path f : s.filter(f -> Files.isRegularFile(f) && !keep.contains(f)).collect(Collectors.toList()))
                {
                    Files.delete(f);
                }
            }
        }
    }

    static void addAll(List<String> cmd, String... a)
    {
        cmd.addAll(Arrays.asList(a));
    }

    static List<String> aaptBase(Path manifest, String framework)
    {
        // -m makes aapt write R.java under package directories inside -J, and -I links against the
        // given framework apk.
        return new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-M", manifest.toString(), "-I", framework));
    }

    static void libRes(List<String> cmd, List<Lib> libs)
    {
        for (Lib l : libs)
        {
            // AARs without res/ add no -S directory.
            if (l.res != null)
            {
                addAll(cmd, "-S", l.res.toString());
            }
        }
    }

    static void aapt(List<String> cmd, String what) throws Exception
    {
        // inheritIO sends aapt's output to this process's console, so a failure's messages appear
        // above the error line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0)
        {
            fail("aapt " + what + " failed (see its messages above)");
        }
    }

    static void fail(String message)
    {
        System.err.println("[android] ERROR: " + message);
        System.exit(1);
    }

    static String packageOf(String manifest)
    {
        // Returns the first package attribute in the manifest text, or null when there is none.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(manifest);
        return m.find() ? m.group(1) : null;
    }

    static void unpackClasses(Path aar, Path out) throws IOException
    {
        try (ZipFile zip = new ZipFile(aar.toFile()))
        {
            for (ZipEntry e : Collections.list(zip.entries()))
            {
                String n = e.getName();
                // Takes classes.jar and every jar under libs/.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e)))
                    {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; )
                        {
                            // Directory entries and anything under META-INF/ in the inner jars are
                            // skipped.
                            if (c.isDirectory() || c.getName().startsWith("META-INF/"))
                            {
                                continue;
                            }
                            Path target = out.resolve(c.getName());
                            // An existing file of the same size counts as already unpacked;
                            // getSize() is -1 when the entry header gives no size, so such entries
                            // are always copied.
                            if (Files.exists(target) && Files.size(target) == c.getSize())
                            {
                                continue;
                            }
                            Files.createDirectories(target.getParent());
                            // Copies only the current entry, because ZipInputStream reads end at
                            // the entry's end.
                            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /** Copies the AAR's res/, reads its package and R.txt names; aapt2-only {@code <id name="x"/>} in values becomes {@code <item type="id" .../>}. */
    static Lib unpackRes(Path aar, Path out) throws IOException
    {
        Lib lib = new Lib();
        // Matches both <id name="x"/> and <id name="x"></id>; group 1 keeps the quoted name,
        // quotes included, for the replacement.
        Pattern id = Pattern.compile("<id\\s+name=(\"[^\"]*\")\\s*(/>|>\\s*</id>)");
        try (ZipFile zip = new ZipFile(aar.toFile()))
        {
            for (ZipEntry e : Collections.list(zip.entries()))
            {
                String n = e.getName();
                if (e.isDirectory())
                {
                    continue;
                }
                if (n.equals("AndroidManifest.xml"))
                {
                    lib.pkg = packageOf(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                }
                else if (n.equals("R.txt"))
                {
                    for (String line : new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).split("\n"))
                    {
                        String[] f = line.split(" ");
                        // Lines with fewer than four fields, such as a trailing empty line, are
                        // ignored.
                        if (f.length > 3)
                        {
                            lib.symbols.add(f[1] + "/" + f[2]);
                        }
                    }
                }
                else if (n.startsWith("res/"))
                {
                    Path target = out.resolve(n);
                    Files.createDirectories(target.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only XML under values directories is rewritten; all other res files are
                    // copied byte for byte.
                    if (n.startsWith("res/values") && n.endsWith(".xml"))
                    {
                        String xml = new String(data, StandardCharsets.UTF_8);
                        data = id.matcher(xml).replaceAll("<item type=\"id\" name=$1/>").getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(target, data);
                    // res is set only when at least one res/ file exists, and it stays null
                    // otherwise.
                    lib.res = out.resolve("res");
                }
            }
        }
        return lib;
    }

    // ---- names and ids

    /** "type/name" -> id of every int field of R.java (styleable left out). */
    static Map<String, Integer> readRJava(String src)
    {
        Map<String, Integer> ids = new TreeMap<>();
        // Only decimal values match, because "0x" stops \d+ before the semicolon, and "int[]"
        // never matches "int\s+"; the current type is the last class name seen.
        Matcher m = Pattern.compile("class\\s+(\\w+)|int\\s+(\\w+)\\s*=\\s*(\\d+)\\s*;").matcher(src);
        String type = null;
        while (m.find())
        {
            if (m.group(1) != null)
            {
                type = m.group(1);
            }
            else if (type != null && !type.equals("styleable"))
            {
                // Fields of styleable are skipped; a value above Integer.MAX_VALUE would throw
                // NumberFormatException.
                ids.put(type + "/" + m.group(2), Integer.parseInt(m.group(3)));
            }
        }
        return ids;
    }

    static List<Path> valuesFiles(Path appRes, List<Lib> libs) throws IOException
    {
        List<Path> dirs = new ArrayList<>();
        dirs.add(appRes);
        for (Lib l : libs)
        {
            if (l.res != null)
            {
                dirs.add(l.res);
            }
        }
        List<Path> files = new ArrayList<>();
        for (Path d : dirs)
        {
            if (Files.isDirectory(d))
            {
                try (Stream<Path> s = Files.walk(d, 2))
                {
                    s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
                        .forEach(files::add);
                }
            }
        }
        return files;
    }

    /** "type/name_as_in_R" -> real name, for names with dots (styles). */
    static Map<String, String> realNames(Path appRes, List<Lib> libs) throws IOException
    {
        Map<String, String> names = new HashMap<>();
        // Only style names that contain a dot are recorded; a dotless name is the same in R.java.
        Pattern p = Pattern.compile("<style\\b[^>]*?\\bname=\"([^\"]*\\.[^\"]*)\"");
        for (Path f : valuesFiles(appRes, libs))
        {
            Matcher m = p.matcher(Files.readString(f));
            while (m.find())
            {
                names.put("style/" + m.group(1).replace('.', '_'), m.group(1));
            }
        }
        return names;
    }

    /** Ids declared in values (they need no item beside their pin). */
    static Set<String> declaredIds(Path appRes, List<Lib> libs) throws IOException
    {
        Set<String> ids = new HashSet<>();
        // Accepts either attribute order; library <id> tags count too, because unpackRes already
        // rewrote them as items.
        Pattern p = Pattern.compile("<item\\s+type=\"id\"\\s+name=\"([^\"]+)\"|<item\\s+name=\"([^\"]+)\"\\s+type=\"id\"");
        for (Path f : valuesFiles(appRes, libs))
        {
            Matcher m = p.matcher(Files.readString(f));
            while (m.find())
            {
                ids.add(m.group(1) != null ? m.group(1) : m.group(2));
            }
        }
        return ids;
    }

    /** Swaps the type ids 0x01 and 0x03 of an id of the app package. */
    static int swapId(int id)
    {
        // >>> keeps the sign bit from extending, so 0x7f030012 gives 0x7f and its result is
        // 0x7f010012; framework ids and other types come back unchanged.
        if ((id >>> 24) == 0x7f)
        {
            int t = (id >> 16) & 0xff;
            if (t == T1 || t == T3)
            {
                return (id & 0xff00ffff) | ((t == T1 ? T3 : T1) << 16);
            }
        }
        return id;
    }

    // ---- binary resources (little endian chunks: u16 type, u16 header size, u32 size)

    static ByteBuffer le(byte[] b)
    {
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
    }

    static int u16(ByteBuffer b, int at)
    {
        return b.getShort(at) & 0xffff;
    }

    static void swapAt(ByteBuffer b, int at)
    {
        b.putInt(at, swapId(b.getInt(at)));
    }

    /** Res_value at {@code at}: references and attribute references get their type swapped. */
    static void swapValue(ByteBuffer b, int at)
    {
        // A Res_value has its dataType byte at +3 and its 32-bit data at +4; only the four
        // reference and attribute-reference kinds carry an id to swap.
        int dataType = b.get(at + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08)
        {
            swapAt(b, at + 4);
        }
    }

    static byte[] readEntry(Path zip, String name) throws IOException
    {
        try (ZipFile z = new ZipFile(zip.toFile()))
        {
            return z.getInputStream(z.getEntry(name)).readAllBytes();
        }
    }

    /** Rewrites resources.arsc and every compiled XML of the apk with attr and anim swapped. */
    static void swapApk(Path apk) throws IOException
    {
        // The rewrite goes to a sibling .tmp file, which then replaces the apk, so the input zip
        // is never written while it is still being read.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp)))
        {
            for (ZipEntry e : Collections.list(in.entries()))
            {
                byte[] data = in.getInputStream(e).readAllBytes();
                if (e.getName().equals("resources.arsc"))
                {
                    swapTable(le(data));
                }
                else if (e.getName().endsWith(".xml") && data.length > 8 && data[0] == 3 && data[1] == 0 && data[2] == 8 && data[3] == 0)
                {
                    swapXml(le(data));
                }
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                // ZipOutputStream needs the size, compressed size and CRC of a STORED entry before
                // putNextEntry; deflated entries get these when the entry is written.
                if (e.getMethod() == ZipEntry.STORED)
                {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapXml(ByteBuffer b)
    {
        // Starts after the file header, whose size is at offset 2, and stops at the total size at
        // offset 4, advancing by each chunk's own size.
        for (int c = u16(b, 2); c < b.getInt(4); c += b.getInt(c + 4))
        {
            int type = u16(b, c), hdr = u16(b, c + 2), end = c + b.getInt(c + 4);
            if (type == 0x0180) // resource map: the attribute names' ids
            {
                for (int i = c + hdr; i < end; i += 4)
                {
                    swapAt(b, i);
                }
            }
            else if (type == 0x0102) // start element: attributes' typed values
            {
                int ext = c + hdr;
                // These are the attribute extension's attributeStart, attributeSize and
                // attributeCount fields, at offsets 8, 10 and 12.
                int attrStart = u16(b, ext + 8), attrSize = u16(b, ext + 10), count = u16(b, ext + 12);
                for (int i = 0; i < count; i++)
                {
                    // Each attribute's typed value sits 12 bytes in, after its namespace, name and
                    // raw value string references.
                    swapValue(b, ext + attrStart + i * attrSize + 12);
                }
            }
            else if (type == 0x0104) // CDATA
            {
                // The CDATA extension holds a 4-byte string reference, followed by the typed
                // value.
                swapValue(b, c + hdr + 4);
            }
        }
    }

    static void swapTable(ByteBuffer b)
    {
        for (int p = u16(b, 2); p < b.getInt(4); p += b.getInt(p + 4))
        {
            // Only package chunks with id 0x7f are touched; any other package in the table is
            // skipped.
            if (u16(b, p) != 0x0200 || b.getInt(p + 8) != 0x7f)
            {
                continue;
            }
            // type names: index i is type i+1; swap the offsets of entries 0 and 2
            int pool = p + b.getInt(p + 268);
            int offsets = pool + u16(b, pool + 2);
            // Pool index T1-1 = 0 names type 1 and index T3-1 = 2 names type 3, so exchanging
            // their offsets keeps the type names with the swapped ids.
            int o1 = b.getInt(offsets + 4 * (T1 - 1));
            b.putInt(offsets + 4 * (T1 - 1), b.getInt(offsets + 4 * (T3 - 1)));
            b.putInt(offsets + 4 * (T3 - 1), o1);
            int pkgEnd = p + b.getInt(p + 4);
            for (int c = p + u16(b, p + 2); c < pkgEnd; c += b.getInt(c + 4))
            {
                int type = u16(b, c);
                if (type != 0x0201 && type != 0x0202)
                {
                    continue;
                }
                // Type spec and type chunks both hold their type id in the byte at +8.
                int id = b.get(c + 8) & 0xff;
                if (id == T1 || id == T3)
                {
                    b.put(c + 8, (byte) (id == T1 ? T3 : T1));
                }
                if (type == 0x0201)
                {
                    forEachEntry(b, c, (index, e) ->
                    {
                        int size = u16(b, e), flags = u16(b, e + 2);
                        if ((flags & 1) != 0) // map: parent, then (name, value) pairs
                        {
                            // A map entry has its parent reference at +8 and its count at +12;
                            // each following 12-byte pair holds a name reference and then a
                            // Res_value, starting at e + size.
                            swapAt(b, e + 8);
                            int count = b.getInt(e + 12);
                            for (int i = 0; i < count; i++)
                            {
                                swapAt(b, e + size + 12 * i);
                                swapValue(b, e + size + 12 * i + 4);
                            }
                        }
                        else
                        {
                            // A simple entry's Res_value comes directly after the entry header.
                            swapValue(b, e + size);
                        }
                    });
                }
            }
        }
    }

    interface EntryVisitor
    {
        void visit(int index, int at);
    }

    /** Calls v for every entry of a ResTable_type chunk at c. */
    static void forEachEntry(ByteBuffer b, int c, EntryVisitor v)
    {
        // These are entryCount at +12, entriesStart at +16 and the flags byte at +9, whose bit 0
        // marks a sparse offset table.
        int hdr = u16(b, c + 2), count = b.getInt(c + 12), entries = c + b.getInt(c + 16);
        boolean sparse = (b.get(c + 9) & 1) != 0;
        for (int i = 0; i < count; i++)
        {
            int off = b.getInt(c + hdr + 4 * i);
            if (sparse)
            {
                // In a sparse table, each word holds the entry index in its low 16 bits and the
                // offset divided by 4 in its high 16 bits, so 0x00030002 means index 2 at entries
                // + 12.
                v.visit(off & 0xffff, entries + ((off >>> 16) * 4));
            }
            else if (off != -1)
            {
                v.visit(i, entries + off);
            }
        }
    }

    /** "type/name_as_in_R" -> id of every entry of the app package. */
    static Map<String, Integer> readTable(byte[] data)
    {
        ByteBuffer b = le(data);
        Map<String, Integer> ids = new HashMap<>();
        for (int p = u16(b, 2); p < b.getInt(4); p += b.getInt(p + 4))
        {
            if (u16(b, p) != 0x0200 || b.getInt(p + 8) != 0x7f)
            {
                continue;
            }
            // Offsets 268 and 276 are the package's type-name pool and key-name pool; this runs
            // after swapApk, so pool order and type ids agree again.
            List<String> types = readPool(b, p + b.getInt(p + 268));
            List<String> keys = readPool(b, p + b.getInt(p + 276));
            int pkgEnd = p + b.getInt(p + 4);
            for (int c = p + u16(b, p + 2); c < pkgEnd; c += b.getInt(c + 4))
            {
                if (u16(b, c) == 0x0201)
                {
                    int t = b.get(c + 8) & 0xff;
                    forEachEntry(b, c, (index, e) ->
                        ids.put(types.get(t - 1) + "/" + keys.get(b.getInt(e + 4)).replace('.', '_'), 0x7f000000 | (t << 16) | index));
                }
            }
        }
        return ids;
    }

    static List<String> readPool(ByteBuffer b, int at)
    {
        // These are stringCount at +8, flags at +16 and stringsStart at +20; the offset array
        // follows the header, and flag 0x100 marks UTF-8.
        int hdr = u16(b, at + 2), count = b.getInt(at + 8), flags = b.getInt(at + 16), strings = at + b.getInt(at + 20);
        boolean utf8 = (flags & 0x100) != 0;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++)
        {
            int s = strings + b.getInt(at + hdr + 4 * i);
            if (utf8)
            {
                // A UTF-8 string first stores its UTF-16 length in 1 or 2 bytes, which is skipped
                // here, and then its UTF-8 byte length.
                s += (b.get(s) & 0x80) != 0 ? 2 : 1; // length in UTF-16 units
                int len = b.get(s) & 0xff;
                if ((len & 0x80) != 0)
                {
                    // A set high bit means a two-byte length, so bytes 0x81 0x02 give 0x0102 =
                    // 258.
                    len = ((len & 0x7f) << 8) | (b.get(s + 1) & 0xff);
                    s++;
                }
                s++;
                list.add(new String(b.array(), s, len, StandardCharsets.UTF_8));
            }
            else
            {
                int len = u16(b, s);
                if ((len & 0x8000) != 0)
                {
                    // A UTF-16 length with bit 15 set extends to 32 bits across two units; the
                    // String then takes len * 2 bytes.
                    len = ((len & 0x7fff) << 16) | u16(b, s + 2);
                    s += 2;
                }
                s += 2;
                list.add(new String(b.array(), s, len * 2, StandardCharsets.UTF_16LE));
            }
        }
        return list;
    }
}
