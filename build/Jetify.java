/*
 * Rewrites a jar so that every class file refers to the new package names in place of old
 * support-library prefixes, and copies all other entries unchanged. main builds a Remapper from
 * the MAP table, then opens the jar named by the first argument and writes a new jar to the path
 * in the second. It reads each entry fully into memory. Each .class entry goes through ASM's
 * ClassReader, ClassRemapper and ClassWriter. Every result is written under its original entry
 * name, in the input's order.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step (build/prepare.sh): rewrites a library jar built against the old Android support
 * library so that it names the androidx classes instead, as Android's own build does.
 * Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java IN.jar OUT.jar
 */
public class Jetify {
    /**
     * Prefix pairs, old then new, checked in order; the first match wins, so the ViewPager row
     * must stay above the general v4/view row, or ViewPager would become
     * androidx/core/view/ViewPager. Rows without a trailing slash also catch nested classes:
     * "android/support/v7/widget/RecyclerView$Adapter" becomes
     * "androidx/recyclerview/widget/RecyclerView$Adapter".
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/app/", "androidx/appcompat/app/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    if (name.startsWith(m[0])) {
                        // Keeps the rest of the name after the prefix, e.g.
                        // "android/support/v4/app/Fragment" becomes
                        // "androidx/fragment/app/Fragment".
                        return m[1] + name.substring(m[0].length());
                    }
                }
                // A name that matches no prefix comes back unchanged.
                return name;
            }
        };
        // A missing argument throws before anything is written.
        try (ZipFile in = new ZipFile(args[0]); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Path.of(args[1])))) {
            for (ZipEntry e : java.util.Collections.list(in.entries())) {
                byte[] data;
                try (InputStream s = in.getInputStream(e)) {
                    data = s.readAllBytes();
                }
                if (e.getName().endsWith(".class")) {
                    // Flag 0 makes ASM compute neither frames nor maximum stack sizes, so none of
                    // the mapped classes need to be loadable here.
                    ClassWriter w = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(w, remapper), 0);
                    data = w.toByteArray();
                }
                // Only the name is carried over into the new entry; the time and other metadata of
                // the input entry are not copied.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}
