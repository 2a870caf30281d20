/*
 * Prepares an Android module for a plain JVM build with aapt and Robolectric: main reads
 * --key=value options, copies the listed sources, then walks the AAR files in sorted order,
 * unpacking classes into one shared class folder and resources into a folder per AAR. Two pieces
 * of state run through that loop: the set of attr names already defined, which scanValues grows
 * app-first so that later definitions lose their format, and the static MACROS map, which
 * scanValues fills before resolveMacrosAndIds reads it for the same AAR. The aapt command is built
 * up alongside and run once. Its R.java files are then checked against the R field references that
 * fieldRefs reads straight from the extracted class files.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android step of the Maven build, run by exec-maven-plugin in generate-sources as a single-file source program
 * ({@code java tools/AndroidPrep.java --key=value ...}: no compile step, no shell, the same on arm64 and x86_64).
 * Options: --root (the tree's root), --base (module dir: AndroidManifest.xml, res/, sources.txt), --target (build dir), --package (app package), --framework (framework-res.apk),
 * [--extra-packages a.b:c.d (more app R packages)], [--android-jar (android-all jar: adds attrs newer than API 29)],
 * [--res-exclude REGEX (AARs, by groupId.artifactId-version, whose res/ aapt must skip)],
 * [--all-r-packages=true (an R class for every AAR package, not only for those whose classes use one)],
 * [--fail-on-missing-r=true (fail instead of warn when AAR classes use R fields that were not generated)].
 *
 * First copies the files that sources.txt names into target/src (see copySources).
 * After dependency:copy-dependencies has copied every AAR to target/aars/<groupId>.<artifactId>-<version>.aar:
 *  1. extracts each AAR's classes.jar and libs/*.jar into target/classes (Maven never puts an AAR on a class path);
 *     META-INF/*.kotlin_module files get a per-AAR name, so that same-named ones do not overwrite each other
 *     (kotlinc finds top-level functions such as viewModels() and lifecycleScope through them);
 *  2. extracts each AAR's res/ and AndroidManifest.xml, and rewrites its values XML for Android 10's aapt:
 *     aapt2-only {@code <id name=>} becomes {@code <item type="id">}; an attr already defined by the app or by an
 *     earlier AAR loses its format (aapt 1 rejects any second definition of an enum/flag attr, even an identical
 *     one: androidx appcompat and support appcompat-v7 define dozens of the same); android: attrs lose a format;
 *  3. with --android-jar, builds target/framework-ext.apk: the attrs android-all's android.R$attr has and
 *     framework-res.apk (API 29) lacks, such as android:lStar (API 31, used by androidx.core 1.7+), with real ids;
 *  4. runs aapt once over the app's res/ and every AAR's res/ (the first -S wins a conflict; AARs in name order, so
 *     androidx.* before com.android.support.*): R.java with constant ids for the app package, the extra app
 *     packages and every package whose R the AAR classes use (library classes load their own R class at run time:
 *     androidx.appcompat.R$styleable, ...), all from the one table, and target/resources.ap_;
 *  5. merges the AARs' manifests into the app's (target/AndroidManifest.xml: aapt compiles it into the .ap_, and
 *     Robolectric takes the application class, activities and providers from there) and writes
 *     target/test-classes/com/android/tools/test_config.properties, which Robolectric reads;
 *  6. checks that every R field that the AAR classes use exists in the generated R classes (else NoSuchFieldError
 *     later, when that code runs).
 */
public class AndroidPrep {
    /**
     * Values tags that scanValues removes from AAR files; a macro's text is saved in MACROS first,
     * so that its references can still be replaced.
     */
    static final Set<String> DROP = Set.of("macro", "overlayable", "staging-public-group", "staging-public-group-final");

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Every argument must contain '='. One without it throws, because substring gets an end of
        // -1. The first two characters are cut off unchecked, and a repeated key keeps its last
        // value.
        for (String a : args) { int i = a.indexOf('='); o.put(a.substring(2, i), a.substring(i + 1)); }
        Path base = Path.of(o.get("base")), target = Path.of(o.get("target"));
        Path aars = target.resolve("aars"), classes = target.resolve("classes");
        Path gen = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
        Path appManifest = base.resolve("AndroidManifest.xml"), appRes = base.resolve("res");
        copySources(Path.of(o.get("root")), base.resolve("sources.txt"), target.resolve("src"));
        Path manifest = target.resolve("AndroidManifest.xml");
        // "(?!)" is an empty negative lookahead that never matches, so without --res-exclude no
        // AAR's res/ is skipped.
        Pattern resExclude = Pattern.compile(o.getOrDefault("res-exclude", "").isBlank() ? "(?!)" : o.get("res-exclude"));

        List<Path> aarFiles;
        Files.createDirectories(aars);
        try (Stream<Path> s = Files.walk(aars)) {
            // Sorted by path relative to aars so that the -S order, and so which AAR wins a
            // resource conflict, is the same on every run.
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted(Comparator.comparing(p -> aars.relativize(p).toString())).toList();
        }
        // Cleared so that R.java files for packages no longer requested do not remain, since
        // checkRFields reads every R.java under gen.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(classes.resolve("META-INF"));

        Set<String> definedAttrs = new HashSet<>();
        // The app's attrs are recorded first and never rewritten, so any AAR attr with the same
        // name is the one that loses its format.
        scanValues(appRes, definedAttrs, false);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", o.get("framework")));
        // The extension apk is a second -I next to framework-res.apk and is built before any AAR
        // is unpacked.
        if (!o.getOrDefault("android-jar", "").isBlank()) cmd.addAll(List.of("-I", frameworkExtension(Path.of(o.get("android-jar")), o.get("framework"), target).toString()));
        cmd.addAll(List.of("-S", appRes.toString()));
        // the module's assets/ (if any) go into the resource package, where Robolectric's AssetManager reads them
        if (Files.isDirectory(appRes.resolveSibling("assets"))) cmd.addAll(List.of("-A", appRes.resolveSibling("assets").toString()));
        Set<String> appPackages = new TreeSet<>(), aarPackages = new TreeSet<>();
        List<Path> aarManifests = new ArrayList<>();
        // Both ':' and ',' separate packages; "a.b:c.d,e.f" gives three, and blank pieces are
        // skipped.
        for (String p : o.getOrDefault("extra-packages", "").split("[:,]")) if (!p.isBlank()) appPackages.add(p.trim());

        for (Path aar : aarFiles) {
            String id = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = aar.resolveSibling(id);
            // The per-AAR folder is emptied first: Files.copy below has no REPLACE_EXISTING and
            // would throw on a file left by an earlier run.
            deleteTree(dir);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // All jars go into the one classes folder, so a later AAR's entry overwrites
                    // an earlier one with the same path.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { extractJar(in, classes, id); }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out); }
                    }
                }
            }
            Path m = dir.resolve("AndroidManifest.xml");
            if (Files.exists(m)) {
                aarManifests.add(m);
                // getAttribute gives "" when the manifest has no package attribute, and such an
                // AAR adds no package.
                String pkg = parse(m).getDocumentElement().getAttribute("package");
                if (!pkg.isEmpty()) aarPackages.add(pkg);
            }
            Path res = dir.resolve("res");
            // An excluded AAR still contributes its classes, its manifest and its package; only
            // its resources stay out of aapt.
            if (Files.isDirectory(res) && !resExclude.matcher(id).find()) {
                scanValues(res, definedAttrs, true);
                // Must follow scanValues, which records this AAR's macros in MACROS; macros of
                // AARs that come later in the order are not known yet.
                resolveMacrosAndIds(res);
                cmd.addAll(List.of("-S", res.toString()));
            }
        }
        // Runs before aapt because the -M argument names this merged output, not the module's
        // manifest.
        mergeManifests(appManifest, aarManifests, o.get("package"), manifest);

        // R classes: the app's, and those of the AAR packages whose classes use their R (each R.java holds every
        // resource of the table, so 70 of them cost javac ~25 s); --all-r-packages=true writes one for every AAR
        Map<String, Set<String>> used = rFieldsUsed(classes);
        Set<String> rPackages = new TreeSet<>(appPackages);
        // The owner "androidx/appcompat/R$styleable" is cut at its last "/R$", giving
        // "androidx/appcompat", which becomes the package androidx.appcompat.
        for (String owner : used.keySet()) rPackages.add(owner.substring(0, owner.lastIndexOf("/R$")).replace('/', '.'));
        if (Boolean.parseBoolean(o.getOrDefault("all-r-packages", "false"))) rPackages.addAll(aarPackages);
        // The --package value is kept out of --extra-packages, even when AAR classes use its R or
        // it was named as an extra package.
        rPackages.remove(o.get("package"));
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
        if (!rPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", rPackages)));

        System.out.println("[android-prep] " + aarFiles.size() + " AARs; aapt: " + cmd.stream().filter(s -> s.equals("-S")).count()
                + " res dirs; R classes for " + o.get("package") + " and " + rPackages.size() + " more packages");
        // Puts each token starting with '-' on its own continued line, so the file reads as one
        // shell command; the error at the aapt check points to it.
        Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd).replace(" -", " \\\n  -") + "\n");
        // aapt's "ResourceType W ... entry index is beyond type entryCount" lines (framework-ext's ids) are noise
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader r = p.inputReader()) {
            for (String l; (l = r.readLine()) != null; ) if (!l.startsWith("ResourceType W")) System.out.println(l);
        }
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed; command in " + target.resolve("aapt-command.txt"));

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Absolute paths, so the properties do not depend on the working directory of whichever
        // process reads them.
        Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + o.get("package") + "\n");

        // Runs last because it reads the R.java files that aapt has just written into gen.
        checkRFields(used, gen, Boolean.parseBoolean(o.getOrDefault("fail-on-missing-r", "false")));
    }

    /**
     * Copies the files that the module's sources.txt names into dir. Each line is a glob relative to the root
     * (src/main/java/com/x/** or stubs/lib/**); a line starting with ! leaves the files it matches out; # starts a
     * comment. A file keeps its path below src/main/java/ or below stubs/<lib>/, so its package folder.
     */
    static void copySources(Path root, Path list, Path dir) throws IOException {
        List<PathMatcher> in = new ArrayList<>(), out = new ArrayList<>();
        for (String l : Files.readAllLines(list)) {
            // Everything from the first '#' on is dropped, so a glob cannot itself contain '#'.
            l = l.replaceFirst("#.*", "").trim();
            if (l.isEmpty()) continue;
            boolean not = l.startsWith("!");
            (not ? out : in).add(root.getFileSystem().getPathMatcher("glob:" + (not ? l.substring(1).trim() : l)));
        }
        deleteTree(dir);
        int n = 0;
        for (String top : List.of("src/main/java", "stubs")) {
            if (!Files.isDirectory(root.resolve(top))) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(root.resolve(top))) { files = s.filter(Files::isRegularFile).toList(); }
            for (Path f : files) {
                Path rel = root.relativize(f);
                // A file is copied only if some include glob matches and no exclude glob does, so
                // an exclusion wins whatever its place in the list.
                if (in.stream().noneMatch(m -> m.matches(rel)) || out.stream().anyMatch(m -> m.matches(rel))) continue;
                // For stubs/<lib>/... the first two names are cut and for src/main/java/... the
                // first three; stubs/zxing/com/belvebex/... becomes com/belvebex/....
                Path pkgPath = top.equals("stubs") ? rel.subpath(2, rel.getNameCount()) : rel.subpath(3, rel.getNameCount());
                Path copy = dir.resolve(pkgPath.toString());
                Files.createDirectories(copy.getParent());
                // stubs is walked after src/main/java, so a stub with the same package path
                // replaces the source file.
                Files.copy(f, copy, StandardCopyOption.REPLACE_EXISTING);
                n++;
            }
        }
        System.out.println("[android-prep] " + n + " source files from " + list.getFileName());
    }

    /**
     * A small manifest merger: what AGP would add from the AARs' manifests. Components (provider, receiver, service,
     * activity), meta-data and permissions the app does not declare are copied in; a component both declare
     * (androidx.startup.InitializationProvider: lifecycle-process, emoji2, profileinstaller) gets the library's
     * meta-data; application attributes the app lacks (android:appComponentFactory) are copied; ${applicationId}
     * becomes the app package; tools: attributes are dropped. No tools:node="remove"/"replace" rules, no
     * placeholders besides ${applicationId}.
     */
    static void mergeManifests(Path appManifest, List<Path> libs, String pkg, Path out) throws Exception {
        Document app = parse(appManifest);
        // first() appends an empty application element when the app has none, so the merge below
        // always has a parent to add to.
        Element root = app.getDocumentElement(), application = first(root, "application");
        for (Path lib : libs) {
            Element libRoot = parse(lib).getDocumentElement();
            for (Element e : children(libRoot)) {
                if (Set.of("uses-permission", "permission", "uses-feature").contains(e.getTagName())) {
                    // Entries are matched by tag and android:name, and imported entries go before
                    // application.
                    if (named(root, e) == null) root.insertBefore(app.importNode(e, true), application);
                } else if (e.getTagName().equals("application")) {
                    NamedNodeMap attrs = e.getAttributes();
                    for (int i = 0; i < attrs.getLength(); i++) {
                        String n = attrs.item(i).getNodeName();
                        // Only android: attributes are copied, and an attribute the app or an
                        // earlier library already set keeps its value.
                        if (n.startsWith("android:") && !application.hasAttribute(n)) application.setAttribute(n, attrs.item(i).getNodeValue());
                    }
                    for (Element c : children(e)) {
                        Element mine = named(application, c);
                        // Libraries are merged in list order, so a component copied from an
                        // earlier library counts as the app's for later ones, which then only add
                        // their missing meta-data.
                        if (mine == null) application.appendChild(app.importNode(c, true));
                        else for (Element md : children(c))
                            if (md.getTagName().equals("meta-data") && named(mine, md) == null) mine.appendChild(app.importNode(md, true));
                    }
                }
            }
        }
        // Runs once after all imports, so tools: attributes and ${applicationId} in library
        // elements are handled as well.
        clean(root, pkg);
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(app), new StreamResult(out.toFile()));
    }

    /**
     * Returns the first child with that tag, or appends a new empty one and returns it; it never
     * returns null.
     */
    static Element first(Element parent, String tag) {
        for (Element c : children(parent)) if (c.getTagName().equals(tag)) return c;
        Element e = parent.getOwnerDocument().createElement(tag);
        parent.appendChild(e);
        return e;
    }

    /** The child of parent with e's tag and android:name, or null. */
    static Element named(Element parent, Element e) {
        for (Element c : children(parent))
            if (c.getTagName().equals(e.getTagName()) && c.getAttribute("android:name").equals(e.getAttribute("android:name"))) return c;
        return null;
    }

    static void clean(Element e, String pkg) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removeAttribute shrinks the live NamedNodeMap; going forward
        // would skip the attribute after each removed one.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Node a = attrs.item(i);
            if (a.getNodeName().startsWith("tools:") || a.getNodeName().equals("xmlns:tools")) e.removeAttribute(a.getNodeName());
            else a.setNodeValue(a.getNodeValue().replace("${applicationId}", pkg));
        }
        for (Element c : children(e)) clean(c, pkg);
    }

    /**
     * framework-res.apk is Android 10 (API 29): attrs added later (android:lStar, API 31, used by androidx.core 1.7+)
     * are unknown to aapt. This builds a small second "android" package with every attr that android-all's
     * android.R$attr has and framework-res.apk lacks, each with its real id, for aapt's include set (-I).
     */
    static Path frameworkExtension(Path androidJar, String framework, Path target) throws Exception {
        Set<String> have = new HashSet<>();
        // Collects "attr/name" and "color/name" keys from aapt's resource dump, in the same form
        // that the loops below look up.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+/\\w+):");
        Process dump = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        try (BufferedReader r = dump.inputReader()) {
            for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) have.add(m.group(1)); }
        }
        dump.waitFor();
        StringBuilder xml = new StringBuilder("<resources>\n");
        int n = 0;
        // The null parent loader makes android.R come from the android-all jar only, not from this
        // tool's own class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {androidJar.toUri().toURL()}, null)) {
            for (Field f : cl.loadClass("android.R$attr").getFields()) {
                // skip attrs framework-res already has, and the few in a second attr type (0x01b7....: flagged API 35 ones)
                if (have.contains("attr/" + f.getName()) || (f.getInt(null) & 0xffff0000) != 0x01010000) continue;
                // The broad format lets an app value of any kind refer to the attr, and the public
                // tag fixes its id to android.R's value; %1$s reuses the name.
                xml.append(String.format("<attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
                        + "<public type=\"attr\" name=\"%1$s\" id=\"0x%08x\"/>\n", f.getName(), f.getInt(null)));
                n++;
            }
            // colors added after API 29 (system_neutral1_600 ..., used by material's color-v31): the value is a
            // placeholder, Robolectric resolves the id against android-all's own resources
            for (Field f : cl.loadClass("android.R$color").getFields()) {
                // Same filter for colors, whose ids have package 0x01 and type 0x06.
                if (have.contains("color/" + f.getName()) || (f.getInt(null) & 0xffff0000) != 0x01060000) continue;
                xml.append(String.format("<color name=\"%s\">#ff888888</color><public type=\"color\" name=\"%1$s\" id=\"0x%08x\"/>\n",
                        f.getName(), f.getInt(null)));
                n++;
            }
        }
        Path dir = target.resolve("framework-ext"), apk = target.resolve("framework-ext.apk");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        // The package named android makes aapt resolve these resources as android:lStar and so on
        // when the apk is passed with -I.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/attrs.xml"), xml.append("</resources>\n"));
        Process p = new ProcessBuilder("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed on " + dir);
        System.out.println("[android-prep] " + n + " attrs and colors newer than framework-res.apk (android:lStar, ...) added from " + androidJar.getFileName());
        return apk;
    }

    /** Extracts a jar's entries into dir; kotlin_module files are renamed <id>.<name>. */
    static void extractJar(InputStream in, Path dir, String id) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            // Cuts the 9-character "META-INF/" prefix: "META-INF/core_release.kotlin_module"
            // becomes "META-INF/<id>.core_release.kotlin_module".
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) n = "META-INF/" + id + "." + n.substring(9);
            Path out = dir.resolve(n).normalize();
            // An entry whose normalized path leads outside dir, such as "../x", is skipped.
            if (!out.startsWith(dir)) continue;
            Files.createDirectories(out.getParent());
            // Copies only up to the end of the current entry, and zin is left open because the
            // caller's stream owns the data.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Records the attrs that res/values* define; with rewrite, first makes the files digestible for aapt 1. */
    static void scanValues(Path res, Set<String> defined, boolean rewrite) throws Exception {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // Covers every values* folder (values-v21, values-night, ...) and sorts them, so the
            // order that decides which definition keeps its format is the same on every run.
            files = s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml"))
                    .sorted().toList();
        }
        for (Path f : files) {
            Document d = parse(f);
            boolean changed = false;
            // Names from this file join defined only after the whole file is read, so two
            // definitions within one file are checked against earlier files only and both keep
            // their format.
            Set<String> definedHere = new HashSet<>();
            for (Element e : children(d.getDocumentElement())) {
                String tag = e.getTagName(), name = e.getAttribute("name");
                if (!rewrite) {
                    if (tag.equals("attr")) definedHere.add(name);
                    if (tag.equals("declare-styleable"))
                        for (Element a : children(e)) if (isDefinition(a)) definedHere.add(a.getAttribute("name"));
                } else if (DROP.contains(tag)) {
                    if (tag.equals("macro")) MACROS.put(name, e.getTextContent().trim());
                    d.getDocumentElement().removeChild(e); changed = true;
                } else if (tag.equals("id")) {
                    // renameNode with no namespace turns <id name="x"/> into <item type="id"
                    // name="x"/>.
                    d.renameNode(e, null, "item"); e.setAttribute("type", "id"); changed = true;
                } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                    // aapt 2 takes a fraction as a dimen (material's m3_fab_corner_size); aapt 1 wants it said
                    d.renameNode(e, null, "item"); e.setAttribute("type", "dimen"); e.setAttribute("format", "fraction"); changed = true;
                } else if (tag.equals("attr")) {
                    // A top-level attr that is android: or already defined is removed entirely,
                    // leaving the earlier definition in place.
                    if (name.startsWith("android:") || defined.contains(name)) { d.getDocumentElement().removeChild(e); changed = true; }
                    else definedHere.add(name);
                } else if (tag.equals("declare-styleable")) {
                    Set<String> seen = new HashSet<>();
                    for (Element a : children(e)) {
                        String an = a.getAttribute("name");
                        // A second child with the same name in one styleable is removed. This is
                        // safe during the loop because children() returns a copy.
                        if (!seen.add(an)) { e.removeChild(a); changed = true; continue; }
                        if (!isDefinition(a)) continue;
                        // Loses its format and enum/flag children, so it stays in the styleable as
                        // a plain reference to the existing attr.
                        if (an.startsWith("android:") || defined.contains(an)) { stripDefinition(a); changed = true; }
                        else definedHere.add(an);
                    }
                }
            }
            defined.addAll(definedHere);
            // Only changed files are written back, so untouched files keep their exact bytes.
            if (changed) TransformerFactory.newInstance().newTransformer().transform(new DOMSource(d), new StreamResult(f.toFile()));
        }
    }

    /**
     * Filled by scanValues from the AARs' <macro> tags and shared across AARs; the app's macros
     * are never read into it.
     */
    static final Map<String, String> MACROS = new HashMap<>();
    static final Pattern MACRO_REF = Pattern.compile("@macro/(\\w+)"), ID_REF = Pattern.compile("\"@id/");

    /**
     * aapt 1 knows no {@code <macro>} (material 1.8+): each {@code @macro/name} becomes the macro's value. It also
     * rejects a layout's {@code @id/x} that comes before the {@code @+id/x} that defines it: such refs become @+id.
     */
    static void resolveMacrosAndIds(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).toList(); }
        for (Path f : files) {
            String x = Files.readString(f), y = x;
            // Up to five passes resolve macros whose values name other macros. An unknown name is
            // left as it is, so the cap is also what ends the loop.
            for (int i = 0; i < 5 && y.contains("@macro/"); i++)
                y = MACRO_REF.matcher(y).replaceAll(m -> Matcher.quoteReplacement(MACROS.getOrDefault(m.group(1), m.group())));
            if (!f.getParent().getFileName().toString().startsWith("values")) y = ID_REF.matcher(y).replaceAll("\"@+id/");
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    /**
     * An attr counts as a definition when it has a format or enum/flag children; a bare <attr
     * name="x"/> is only a reference.
     */
    static boolean isDefinition(Element attr) { return attr.hasAttribute("format") || !children(attr).isEmpty(); }

    static void stripDefinition(Element attr) {
        attr.removeAttribute("format");
        while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
    }

    /**
     * A copy of the element children, with text and comment nodes left out, so callers can remove
     * or rename nodes while looping over it.
     */
    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) l.add(c);
        return l;
    }

    static Document parse(Path f) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile());
    }

    /** The R fields (getstatic pkg/R$type.field) that the classes in dir use, by R class; android.R excluded. */
    static Map<String, Set<String>> rFieldsUsed(Path dir) throws IOException {
        Map<String, Set<String>> used = new TreeMap<>();
        // The lookahead at the start leaves out android/R$..., and [a-z]+ matches lowercase inner
        // classes only, such as androidx/appcompat/R$styleable.
        Pattern rClass = Pattern.compile("(?!android/R\\$).*/R\\$[a-z]+");
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path c : s.filter(f -> f.toString().endsWith(".class")).toList())
                for (String[] ref : fieldRefs(Files.readAllBytes(c)))
                    if (rClass.matcher(ref[0]).matches()) used.computeIfAbsent(ref[0], k -> new TreeSet<>()).add(ref[1]);
        }
        return used;
    }

    /** Every R field that the AAR classes use must be in the generated R.java files. */
    static void checkRFields(Map<String, Set<String>> used, Path gen, boolean fail) throws IOException {
        Map<String, Set<String>> have = new HashMap<>();
        // The optional [] also catches styleable arrays (int[]) as fields.
        Pattern cls = Pattern.compile("public static final class (\\w+) "), fld = Pattern.compile("public static final int(?:\\[\\])? (\\w+)");
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).toList()) {
                // The owner comes from the folder below gen: gen/androidx/appcompat/R.java gives
                // "androidx/appcompat/R$". The separator is made '/' to match the class-file
                // names.
                String owner = gen.relativize(r.getParent()).toString().replace(File.separatorChar, '/') + "/R$", inner = null;
                for (String line : Files.readAllLines(r)) {
                    Matcher m = cls.matcher(line);
                    // Each nested class line opens a new owner, and the fields that follow are
                    // recorded under it until the next one.
                    if (m.find()) inner = owner + m.group(1);
                    else if (inner != null && (m = fld.matcher(line)).find()) have.computeIfAbsent(inner, k -> new HashSet<>()).add(m.group(1));
                }
            }
        }
        Set<String> missing = new TreeSet<>();
        used.forEach((owner, fields) -> fields.forEach(f -> {
            // A missing field is reported as "androidx.appcompat.R$attr.x"; an owner with no
            // R.java at all makes every one of its fields missing.
            if (!have.getOrDefault(owner, Set.of()).contains(f)) missing.add(owner.replace('/', '.') + "." + f);
        }));
        int n = used.values().stream().mapToInt(Set::size).sum();
        if (missing.isEmpty()) { System.out.println("[android-prep] all " + n + " R fields that the AAR classes use exist"); return; }
        String msg = "[android-prep] WARNING: " + missing.size() + " of the " + n + " R fields that AAR classes use are not in the"
                + " generated R classes (NoSuchFieldError if that code runs): " + missing.stream().limit(30).collect(Collectors.joining(", "));
        if (fail) throw new IllegalStateException(msg);
        System.out.println(msg);
    }

    /** The {class, field} pairs of a class file's Fieldref constants. */
    static List<String[]> fieldRefs(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        // Skips the 4-byte magic number and the two 2-byte version fields to reach
        // constant_pool_count.
        in.skipBytes(8);
        int n = in.readUnsignedShort();
        String[] utf = new String[n];
        int[] a = new int[n], c = new int[n], tag = new int[n];
        // The constant pool is numbered from 1 to count - 1, with slot 0 unused, per the
        // class-file format.
        for (int i = 1; i < n; i++) {
            tag[i] = in.readUnsignedByte();
            switch (tag[i]) {
                case 1 -> utf[i] = in.readUTF();
                case 7, 8, 16, 19, 20 -> a[i] = in.readUnsignedShort();
                case 3, 4 -> in.skipBytes(4);
                // Long and Double constants take two pool slots, hence the extra i++.
                case 5, 6 -> { in.skipBytes(8); i++; }
                // Fieldref, Methodref and similar entries store two indexes: for a Fieldref, the
                // class entry in a and the NameAndType entry in c.
                case 9, 10, 11, 12, 17, 18 -> { a[i] = in.readUnsignedShort(); c[i] = in.readUnsignedShort(); }
                case 15 -> { in.skipBytes(1); a[i] = in.readUnsignedShort(); }
                default -> throw new IOException("bad constant pool tag " + tag[i]);
            }
        }
        List<String[]> l = new ArrayList<>();
        for (int i = 1; i < n; i++)
            if (tag[i] == 9) l.add(new String[] {utf[a[a[i]]], utf[a[c[i]]]});
        return l;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every path before its parent folder, so each folder is already
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
