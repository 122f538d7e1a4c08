import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Usage: java ExplodeAars.java <dir-with-.aar-files> <classes-output-dir> [<res-output-dir>]
 * Copies every entry of each AAR's classes.jar and libs/*.jar into the output directory, so that
 * kotlinc, javac and surefire all see them. Skips META-INF except *.kotlin_module (kotlinc needs
 * these to find top-level functions such as coil.load, bundleOf, viewModelScope) and
 * META-INF/services/* (appended, for ServiceLoader). Existing files are left alone. With a third
 * argument, each AAR's res/ and AndroidManifest.xml go to <res-output-dir>/<aar name>/ for aapt.
 */
public class ExplodeAars {
    public static void main(String[] args) throws IOException {
        Path aarDir = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        Files.createDirectories(out);
        Path resOut = args.length > 2 ? Paths.get(args[2]) : null;
        int aars = 0, files = 0;
        if (!Files.isDirectory(aarDir)) { System.out.println("ExplodeAars: no dir " + aarDir); return; }
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) {
            for (Path aar : ds) {
                aars++;
                try (ZipFile zf = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : java.util.Collections.list(zf.entries())) {
                        String n = e.getName();
                        if (resOut != null && !e.isDirectory() && (n.startsWith("res/") || n.equals("AndroidManifest.xml"))) {
                            Path target = resOut.resolve(aar.getFileName().toString().replace(".aar", "")).resolve(n);
                            Files.createDirectories(target.getParent());
                            try (InputStream in = zf.getInputStream(e)) { Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING); }
                            continue;
                        }
                        if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
                        try (ZipInputStream zin = new ZipInputStream(zf.getInputStream(e))) {
                            for (ZipEntry je; (je = zin.getNextEntry()) != null; ) {
                                String jn = je.getName();
                                if (je.isDirectory()) continue;
                                boolean service = jn.startsWith("META-INF/services/");
                                if (jn.startsWith("META-INF/") && !service && !jn.endsWith(".kotlin_module")) continue;
                                Path target = out.resolve(jn).normalize();
                                if (!target.startsWith(out)) continue;
                                Files.createDirectories(target.getParent());
                                if (service) {
                                    byte[] b = zin.readAllBytes();
                                    Files.write(target, (new String(b, "UTF-8") + "\n").getBytes("UTF-8"),
                                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                                } else if (!Files.exists(target)) {
                                    Files.copy(zin, target);
                                }
                                files++;
                            }
                        }
                    }
                }
            }
        }
        System.out.println("ExplodeAars: " + aars + " AARs, " + files + " files into " + out);
    }
}
