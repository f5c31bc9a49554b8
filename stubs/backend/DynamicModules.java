// Stand-in for the app's backend (see BackendStandIn): the modules downloaded at run time (DynamicLoadRequest): a zip
// of the beauty SDK of the version asked for (its libraries and resources, as BeautyModule unpacks them) or of the
// player's libraries, in the object store.
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static backend.BackendStandIn.map;
import static backend.BackendStandIn.refuseIf;
import static backend.BackendStandIn.text;

final class DynamicModules {
    private DynamicModules() {
    }

    static Object url(BackendStandIn b, JsonObject body) {
        String module = text(body, "module"), version = text(body, "version");
        refuseIf(!module.equals("BEAUTY") && !module.equals("NEPLAYER"), "no such module: " + module);
        String key = BackendStandIn.BUCKET + "/dynamic/" + module + "-" + version + ".zip";
        b.objects.computeIfAbsent(key, k -> module.equals("BEAUTY")
                ? zip("Beauty_Android_SDK_" + version + "_armeabi-v7a/libs/armeabi-v7a/libnama.so",
                        "Beauty_Android_SDK_" + version + "_armeabi-v7a/assets/graphics/face_beautification.bundle")
                : zip("armeabi-v7a/libneliveplayer.so"));
        return map("url", b.origin() + "/" + key);
    }

    /** A zip of the named files, each holding its own name. */
    static byte[] zip(String... names) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                // Each entry holds only its name as text, not real native code, so loading the
                // unpacked .so fails.
                zip.write(name.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
