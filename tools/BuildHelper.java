/*
 * Turns an Android project's AARs and resources into plain classes, generated R sources and a
 * resource package for a JDK-only build. main reads the AAR lists and calls unpack and then
 * copyClasses for each AAR. unpack extracts the AAR and passes its res folder through rewriteRes,
 * and copyClasses copies the class files through jetify. main then runs aapt once through runAapt
 * and finally calls writeTestConfig, whose properties point at aapt's output. Marker files under
 * the build folder make later runs skip AARs already handled, so deleting the build folder redoes
 * everything.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The build's Android step, run by Maven in generate-sources with the JDK alone:
 * unpacks each AAR that Maven resolved (classes.jar and libs/*.jar into the classes folder, res
 * rewritten so that Debian's aapt reads it), runs aapt once for the app's resources and all AAR
 * resources (R sources and the resource package), and writes Robolectric's test_config.properties.
 *
 * Arguments: project folder, build folder.
 */
public class BuildHelper {

    /**
     * Platform resource package passed to aapt with -I so that android: attributes and framework
     * resources resolve; it is expected at this fixed system path.
     */
    private static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * args[0] is the project folder holding src/main and tools/r-packages.txt, and args[1] is the
     * build folder holding the aars-main.txt and aars-test.txt lists.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path build = Path.of(args[1]);
        List<Path> mainAars = readList(build.resolve("aars-main.txt"));
        List<Path> testAars = readList(build.resolve("aars-test.txt"));
        // An AAR on both lists is handled only as a main AAR, so its classes go to classes and are
        // not copied again into test-classes.
        testAars.removeAll(mainAars);

        List<Path> resDirs = new ArrayList<>();
        // LinkedHashSet keeps the file's order and drops repeated packages; blank lines and lines
        // starting with # are removed next.
        Set<String> packages = new LinkedHashSet<>(Files.readAllLines(base.resolve("tools/r-packages.txt")));
        packages.removeIf(p -> p.isBlank() || p.startsWith("#"));
        for (Path aar : mainAars) {
            Path dir = unpack(aar, build);
            copyClasses(dir, aar, build.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) {
                resDirs.add(dir.resolve("res"));
            }
            Path rTxt = dir.resolve("R.txt");
            // Only AARs with a non-empty R.txt get their manifest package added, so that aapt also
            // writes an R class in that package; a manifest without a package gives "", which
            // runAapt drops.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        // Test-only AARs contribute classes but no resources to aapt.
        for (Path aar : testAars) {
            copyClasses(unpack(aar, build), aar, build.resolve("test-classes"));
        }
        runAapt(base, build, resDirs, packages);
        writeTestConfig(base, build);
    }

    /**
     * Reads one line of paths joined by the platform path separator (":" on Unix): "a.aar:b.aar"
     * gives two paths, and a missing file or blank entries give nothing, so an absent list means
     * no AARs.
     */
    private static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) {
            return out;
        }
        for (String p : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
            if (!p.isBlank()) {
                out.add(Path.of(p.trim()));
            }
        }
        return out;
    }

    /** Unzips an AAR once into build/aars/NAME and rewrites its resources for aapt. */
    private static Path unpack(Path aar, Path build) throws IOException {
        // The folder is named after the file alone, so foo-1.0.aar unpacks into
        // build/aars/foo-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = build.resolve("aars").resolve(name);
        Path done = dir.resolve(".unpacked");
        // The .unpacked marker is written last, after extraction and resource rewriting. A run
        // that stopped midway therefore redoes the AAR, while a finished one is reused, so
        // rewriteRes never runs twice on the same files.
        if (Files.exists(done)) {
            return dir;
        }
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                Path target = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path would leave dir, such as ../x, are skipped. Folder
                // entries are skipped too, because each file's parent folders are created just
                // below.
                if (!target.startsWith(dir) || e.isDirectory()) {
                    continue;
                }
                Files.createDirectories(target.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        if (Files.isDirectory(dir.resolve("res"))) {
            rewriteRes(dir.resolve("res"));
        }
        Files.createFile(done);
        return dir;
    }

    /** Puts classes.jar and libs/*.jar of an unpacked AAR into the given classes folder. */
    private static void copyClasses(Path dir, Path aar, Path classes) throws IOException {
        // The stamp file holds the AAR's path and makes the copy happen once per AAR file name and
        // classes folder.
        Path stamp = classes.resolve("META-INF/aars-jetified").resolve(aar.getFileName().toString());
        if (Files.exists(stamp)) {
            return;
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    boolean module = e.getName().startsWith("META-INF/") && e.getName().endsWith(".kotlin_module");
                    if (e.isDirectory() || !(e.getName().endsWith(".class") || module)) {
                        continue;
                    }
                    Path target = classes.resolve(e.getName()).normalize();
                    if (!target.startsWith(classes)) {
                        continue;
                    }
                    Files.createDirectories(target.getParent());
                    // Files.write replaces an existing file, so when classes.jar and a libs jar
                    // hold the same class, the copy made later wins; libs jars come after
                    // classes.jar.
                    Files.write(target, module ? in.readAllBytes() : jetify(in.readAllBytes()));
                }
            }
        }
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, aar.toString());
    }

    /**
     * Support-library names in older AARs (arouter-api; SmartRefreshLayout 2.0.5, io.github.scwang90) and their
     * AndroidX classes, as Jetifier maps them.
     */
    private static final String[][] JETIFIER = {
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
            {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
            {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    /** Rewrites the constant pool's strings of a class file that names support-library classes. */
    static byte[] jetify(byte[] bytes) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this finds the ASCII prefix anywhere in the
        // raw bytes; classes without it are returned unchanged.
        if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) {
            return bytes;
        }
        java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(bytes));
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(buf);
        // Copies the magic number, the minor and major version and then the constant pool count;
        // pool slots are numbered from 1 to count-1.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // Replacement is by substring and in table order, so descriptors and inner
                    // classes are rewritten too, e.g. Landroid/support/v4/view/ViewCompat$1;
                    // becomes Landroidx/core/view/ViewCompat$1;. writeUTF writes the new length,
                    // so a string may grow or shrink.
                    String text = in.readUTF();
                    for (String[] map : JETIFIER) {
                        text = text.replace(map[0], map[1]);
                    }
                    out.writeUTF(text);
                    break;
                // These tags carry a 2-byte payload, tag 15 carries 3 bytes and the default covers
                // 4-byte entries. The sizes must match the class-file format, or every later entry
                // is misread.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // 8-byte constants (tags 5 and 6) occupy two pool slots, so the index skips
                    // the next one.
                    i++;
                    break;
                default:
                    out.writeInt(in.readInt());
            }
        }
        // The count and order of pool entries are unchanged, so everything after the pool, which
        // refers to entries by index, is copied byte for byte.
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }

    /**
     * Finds an API-level qualifier in a folder name, e.g. 31 in values-night-v31; values-vi does
     * not match because digits must follow -v.
     */
    private static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * Matches a macro definition with a plain-text body; bodies containing tags are not matched.
     */
    private static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    /** Makes newer AndroidX/Material resources readable by Debian's aapt 10. */
    private static void rewriteRes(Path res) throws IOException {
        List<Path> folders;
        try (Stream<Path> s = Files.list(res)) {
            folders = s.filter(Files::isDirectory).toList();
        }
        java.util.Map<String, String> macros = new java.util.HashMap<>();
        for (Path folder : folders) {
            Matcher m = VERSION_QUALIFIER.matcher(folder.getFileName().toString());
            // Folders for API level 30 and above are deleted outright, so values-v31 goes while
            // values-v21 stays.
            if (m.find() && Integer.parseInt(m.group(1)) >= 30) {
                deleteTree(folder);
            }
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        // Macros are gathered from every file before any rewriting, because a reference can sit in
        // a file read before the one that defines it; a name defined twice keeps the last value
        // read.
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
        }
        boolean lStar = false;
        for (Path f : files) {
            String xml = Files.readString(f, StandardCharsets.UTF_8);
            String old = xml;
            String folder = f.getParent().getFileName().toString();
            if (folder.startsWith("values")) {
                // These rewrites apply only in values folders. Id declarations become item
                // elements, android: attributes lose their format, and percent dimensions become
                // fractions: <dimen name="x">50%</dimen> becomes <item name="x"
                // type="fraction">50%</item>.
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                xml = xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                // Declarations of android:lStar are renamed to a local android_lStar attribute,
                // and the lStar flag records that build_lstar.xml must declare it at the end.
                if (xml.contains("name=\"android:lStar\"")) {
                    xml = xml.replace("name=\"android:lStar\"", "name=\"android_lStar\"");
                    lStar = true;
                }
                xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                        "<item name=\"$1\" type=\"fraction\">$2</item>");
                // Macro definitions are removed here; their values were already recorded in
                // macros.
                xml = MACRO.matcher(xml).replaceAll("");
            }
            // android:lStar attributes are dropped in every folder, not only in values.
            xml = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            if (folder.startsWith("layout")) {
                // Id references in layouts become declarations, so an id used before it is defined
                // still gets created.
                xml = xml.replace("\"@id/", "\"@+id/");
            }
            for (java.util.Map.Entry<String, String> e : macros.entrySet()) {
                // A macro reference is replaced when it ends an attribute value or forms an
                // element's whole text: with m set to @string/s, "@macro/m" gives "@string/s".
                xml = xml.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                        .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            }
            // Files are written back only when some rewrite changed them.
            if (!xml.equals(old)) {
                Files.writeString(f, xml, StandardCharsets.UTF_8);
            }
        }
        // build_lstar.xml is created after the file list was taken, so it does not pass through
        // the rewrites above.
        if (lStar) {
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/build_lstar.xml"),
                    "<resources>\n    <attr name=\"android_lStar\" format=\"float\"/>\n</resources>\n");
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorting in reverse puts children before their parents (dir/a/b, then dir/a, then
            // dir), so each folder is empty when it is deleted.
            for (Path p : s.sorted(java.util.Comparator.reverseOrder()).toList()) {
                Files.delete(p);
            }
        }
    }

    /**
     * Returns the first package attribute in the file, or "" when there is none.
     */
    private static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    private static void runAapt(Path base, Path build, List<Path> aarRes, Set<String> packages)
            throws IOException, InterruptedException {
        Path out = build.resolve("generated-sources/aapt");
        Files.createDirectories(out);
        // -m creates package folders under the -J output, --auto-add-overlay lets later resource
        // folders add resources that earlier ones lack, and -f overwrites existing output.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK_RES));
        Path res = base.resolve("src/main/res");
        if (Files.isDirectory(res)) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // AAR folders come after the app's own res, and aapt takes the first match from left to
        // right, so on a name clash the app's resource wins.
        for (Path r : aarRes) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        packages.remove("");
        // The app's own package already gets its R class from -M, so it and the empty package are
        // removed from the extra packages, which aapt takes joined by colons.
        packages.remove(manifestPackage(base.resolve("src/main/AndroidManifest.xml")));
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        cmd.addAll(List.of("-J", out.toString(), "-F", build.resolve("resources.ap_").toString()));
        // inheritIO shows aapt's output in the build log; a non-zero exit stops the build with the
        // full command line in the message.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
    }

    private static void writeTestConfig(Path base, Path build) throws IOException {
        // The file is written under test-classes so that it lands on the test classpath at
        // com/android/tools. It points at the resources.ap_ from runAapt, so it must run after
        // runAapt, and at the unmerged source manifest.
        Path file = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "android_resource_apk=" + build.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n");
    }
}
