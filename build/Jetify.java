import java.nio.file.*;
import java.util.Map;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Build step: rewrites the old support-library names that some libraries' bytecode still uses (arouter-api,
 * barcodescanner, Paho's Android service) to their AndroidX classes, in place. Usage: java Jetify.java DIR...
 */
public class Jetify {
  static final Map<String, String> NAMES = Map.of(
      "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
      "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
      "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
      "android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat",
      "android/support/v4/content/LocalBroadcastManager", "androidx/localbroadcastmanager/content/LocalBroadcastManager");

  public static void main(String[] args) throws Exception {
    Remapper remapper = new Remapper() {
      @Override public String map(String name) {
        String mapped = NAMES.get(name);
        if (mapped == null && name.startsWith("android/support/annotation/")) {
          mapped = "androidx/annotation/" + name.substring("android/support/annotation/".length());
        }
        return mapped != null ? mapped : name;
      }
    };
    for (String dir : args) {
      if (!Files.isDirectory(Paths.get(dir))) continue;
      try (var files = Files.walk(Paths.get(dir))) {
        for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
          byte[] in = Files.readAllBytes(p);
          if (!new String(in, "ISO-8859-1").contains("android/support/")) continue;
          ClassReader reader = new ClassReader(in);
          ClassWriter writer = new ClassWriter(0);
          reader.accept(new ClassRemapper(writer, remapper), 0);
          Files.write(p, writer.toByteArray());
        }
      }
    }
  }
}
