// Build step run by exec-maven-plugin at generate-sources (a single-file Java program):
// 1. copies src/main/java and stubs/src, less the files listed in build/excluded-sources.txt (or the list given
//    third), to target/app-src;
// 2. unpacks each AAR in target/aars: its classes.jar and libs/*.jar into target/classes, its res/
//    (fixed for Debian's aapt) into target/aar-res;
// 3. runs aapt once for the app's R and target/android/resources.ap_, and writes an R per library package.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    /**
     * Both paths are set by main from args[0] and args[1] before any other method runs, and every
     * helper resolves its paths against them, so no helper can run first.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        // The exclusion list defaults to build/excluded-sources.txt under base; copySources reads
        // it with Files.readAllLines, so a missing list stops the build here.
        copySources(Paths.get(args.length > 2 ? args[2] : base.resolve("build/excluded-sources.txt").toString()));
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path aarRes = target.resolve("aar-res");
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Path stamp = target.resolve("aar-res/.done");
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            aars = s.sorted().collect(Collectors.toList());
        }
        // The signature has one line per AAR in sorted order, such as "core.aar 5120 42000" (name,
        // size, modified millis), so adding, removing, resizing or touching any AAR changes it.
        StringBuilder sig = new StringBuilder();
        for (Path aar : aars)
            sig.append(aar.getFileName()).append(' ').append(Files.size(aar)).append(' ')
                    .append(Files.getLastModifiedTime(aar).toMillis()).append('\n');
        // On an exact match, unpacking is skipped; the macro pass and the manifest reads below
        // still run.
        boolean fresh = Files.exists(stamp) && new String(Files.readAllBytes(stamp), "UTF-8").equals(sig.toString());
        for (Path aar : aars) // macros first: other res files use the values that they name
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries()))
                    if (e.getName().matches("res/values[^/]*/[^/]+\\.xml")) {
                        // Macros from all AARs share one map, so a name defined twice keeps the
                        // value met last in sorted AAR and entry order.
                        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(read(zip.getInputStream(e)));
                        while (m.find()) macros.put(m.group(1), m.group(2));
                    }
            }
        {
            for (Path aar : aars) {
                // For example, core-1.2.aar puts its resources under aar-res/core-1.2/res/.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path res = aarRes.resolve(name);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    if (!fresh) {
                        // Clearing this AAR's tree first drops resource files that an older copy
                        // left behind; target/classes is not cleared, and jar entries simply
                        // overwrite earlier ones.
                        deleteTree(res);
                        for (ZipEntry e : Collections.list(zip.entries())) {
                            String n = e.getName();
                            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                                unjar(zip.getInputStream(e), classes);
                            else if (n.startsWith("res/") && !e.isDirectory() && keepRes(n))
                                writeRes(zip.getInputStream(e), res.resolve(n));
                        }
                    }
                    // The manifest is read even when unpacking was skipped, because aapt needs the
                    // package set on every run; only the first package attribute counts, and the
                    // TreeSet drops duplicates.
                    ZipEntry m = zip.getEntry("AndroidManifest.xml");
                    if (m != null) {
                        Matcher p = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(m)));
                        if (p.find()) packages.add(p.group(1));
                    }
                }
                if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res").toString());
            }
        }
        Files.createDirectories(aarRes);
        // The stamp is written only after every AAR was handled, so a run that throws while
        // unpacking never records the new signature and the next run unpacks again.
        Files.write(stamp, sig.toString().getBytes("UTF-8"));
        aapt(resDirs, packages);
    }

    static void copySources(Path list) throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("app-src");
        Set<String> excluded = new HashSet<>();
        // Each entry is a path relative to base with forward slashes, such as stubs/src/a/B.java;
        // blank lines and lines starting with # are ignored.
        for (String l : Files.readAllLines(list)) {
            l = l.trim();
            if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
        }
        deleteTree(out);
        // Both roots are copied into one tree by their path relative to the root, so a stubs/src
        // file with the same relative path replaces the src/main/java copy made before it; a
        // missing root is skipped.
        for (Path root : List.of(src, base.resolve("stubs/src"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // Backslashes become slashes so list entries also match Windows paths.
                    String rel = base.relativize(p).toString().replace('\\', '/');
                    if (excluded.contains(rel)) continue;
                    Path to = out.resolve(root.relativize(p));
                    Files.createDirectories(to.getParent());
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse sorted order puts every child before its parent, so each directory is
            // already empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
            Path to = classes.resolve(e.getName()).normalize();
            // Entries whose normalized path leaves the classes directory, for example through
            // "..", are not written.
            if (!to.startsWith(classes)) continue;
            Files.createDirectories(to.getParent());
            Files.copy(z, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // res directories whose -vNN qualifier is above 29 are left out: this aapt can't read them
    static boolean keepRes(String n) {
        // Only the directory part is tested: "res/drawable-v31/x.xml" gives "drawable-v31/", and
        // since 31 > 29 it is dropped; "values-v21/" and "values/" are kept.
        Matcher m = Pattern.compile("-v(\\d+)(/|-)").matcher(n.substring(4, n.indexOf('/', 4) + 1));
        return !(m.find() && Integer.parseInt(m.group(1)) > 29);
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), "UTF-8");
    }

    static final Map<String, String> macros = new HashMap<>();

    static void writeRes(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        String n = to.toString();
        if (!n.endsWith(".xml")) {
            Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            return;
        }
        String x = read(in);
        x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
        x = x.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
        // A dimen whose value ends in % becomes an item of type dimen with the same name and
        // value.
        x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        // Macro definitions are removed before their references are replaced with the values
        // gathered from every AAR.
        x = x.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
        for (Map.Entry<String, String> e : macros.entrySet()) x = x.replace("@macro/" + e.getKey(), e.getValue());
        x = x.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        // The test is on the whole output path, so layout-land and similar directories match too;
        // @+id/ creates an id that was only referenced.
        if (n.contains("/layout")) x = x.replaceAll("\"@id/", "\"@+id/");
        Files.write(to, x.getBytes("UTF-8"));
    }

    static void aapt(List<String> resDirs, Set<String> packages) throws Exception {
        Path android = Files.createDirectories(target.resolve("android"));
        Path gen = target.resolve("generated-sources/r");
        // Generated R sources are rebuilt from empty on each run, so R files of packages no longer
        // present do not remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(android.resolve("assets"));
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Files.copy(manifest, android.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        for (String r : resDirs) cmd.addAll(List.of("-S", r));
        cmd.addAll(List.of("-J", gen.toString(), "-F", android.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero aapt exit aborts the build before any R file is rewritten.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path r = gen.resolve("eu/garlatra/picker/R.java");
        // Dropping final from the nested classes of the app's R lets the library R classes written
        // below extend them.
        String text = new String(Files.readAllBytes(r), "UTF-8").replace("public static final class", "public static class");
        Files.write(r, text.getBytes("UTF-8"));
        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(text);
        while (m.find()) types.add(m.group(1));
        // For example, package androidx.core gets androidx/core/R.java with one nested class per
        // type, such as id extending eu.garlatra.picker.R.id, so its code reads the app's fields
        // through inheritance; the app package itself is skipped.
        for (String pkg : packages) {
            if (pkg.equals("eu.garlatra.picker")) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            for (String t : types) sb.append("  public static final class ").append(t).append(" extends eu.garlatra.picker.R.").append(t).append(" {}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, sb.append("}\n").toString().getBytes("UTF-8"));
        }
    }
}
