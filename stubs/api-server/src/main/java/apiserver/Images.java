// Stand-in for the app's remote web API: the image URLs it hands out (uploaded files, their
// thumbnails, and generated placeholder PNGs for seed photos, avatars, poses and the catalogue).
package apiserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * GET /images/photo/{id}.{ext} and /images/photo/{id}-thumb.png (a stored photo: its uploaded bytes,
 * else a placeholder), /images/avatar/{userId}.png, /images/pose/{poseId}.png,
 * /images/type/{typeId}-{male|female}-{lo|hi}.png, /images/muscle/{muscleId}.png,
 * /images/exercise/{exerciseId}-{male|female}-{n}.png. Anything else, or a deleted photo, is 404.
 */
final class Images {

    static final int THUMB = 100;

    private static final Pattern PHOTO = Pattern.compile("/images/photo/(\\d+)(-thumb)?\\.\\w+");
    private static final Pattern OTHER =
            Pattern.compile("/images/(avatar|pose|type|muscle|exercise)/(\\d+)((?:-[a-z]+)*)(?:-(\\d+))?\\.png");

    private final Store store;
    private final Map<String, byte[]> cache = new HashMap<>();

    static final class Picture {
        final String contentType;
        final byte[] bytes;

        Picture(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Images(Store store) {
        this.store = store;
    }

    Picture serve(String path) {
        Matcher m = PHOTO.matcher(path);
        if (m.matches()) {
            Store.Photo p = store.photos.get(Long.parseLong(m.group(1)));
            if (p == null) {
                return null;
            }
            boolean thumb = m.group(2) != null;
            if (p.bytes == null) {
                String label = (p.title == null ? p.kind + " photo" : p.title);
                return png(path, thumb ? THUMB : 360, thumb ? THUMB : 480, label);
            }
            if (!thumb) {
                return new Picture(p.ext.equals("jpg") ? "image/jpeg"
                        : p.ext.equals("bin") ? "application/octet-stream" : "image/" + p.ext, p.bytes);
            }
            byte[] t = cache.computeIfAbsent(path + "#" + System.identityHashCode(p.bytes), k -> scale(p.bytes));
            return t == null ? new Picture("application/octet-stream", p.bytes) : new Picture("image/png", t);
        }
        m = OTHER.matcher(path);
        if (!m.matches()) {
            return null;
        }
        int id = Integer.parseInt(m.group(2));
        String label;
        switch (m.group(1)) {
            case "avatar":
                Store.Member u = store.members.get((long) id);
                label = u == null ? null : u.userName;
                return label == null ? null : png(path, THUMB, THUMB, label);
            case "pose":
                label = store.poses.get(id);
                return label == null ? null : png(path, THUMB, THUMB, label);
            case "type":
                label = store.types.containsKey(id) ? store.types.get(id).path("typeName").getTextValue() : null;
                return label == null ? null : png(path, 160, 120, label + m.group(3));
            case "muscle":
                label = store.muscles.containsKey(id) ? store.muscles.get(id).path("muscleName").getTextValue() : null;
                return label == null ? null : png(path, THUMB, THUMB, label);
            default:
                label = store.exercises.containsKey(id)
                        ? store.exercises.get(id).path("exerciseName").getTextValue() : null;
                return label == null ? null : png(path, 320, 240, label + m.group(3) + " " + m.group(4));
        }
    }

    /** A flat-coloured PNG with a label, the colour taken from the path. */
    private Picture png(String key, int w, int h, String label) {
        byte[] bytes = cache.computeIfAbsent(key, k -> {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((k.hashCode() & 0xff) / 255f, 0.35f, 0.85f));
            g.fillRect(0, 0, w, h);
            try {
                g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                g.setColor(Color.DARK_GRAY);
                g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, w / 12)));
                g.drawString(label, 6, h / 2);
            } catch (Throwable noFonts) {
                // headless JDKs without fonts still get the coloured square
            }
            g.dispose();
            return encode(img, "png");
        });
        return new Picture("image/png", bytes);
    }

    /** A PNG at most THUMB pixels on its longer side, or null if the bytes are no image. */
    private static byte[] scale(byte[] bytes) {
        BufferedImage src = read(bytes);
        if (src == null) {
            return null;
        }
        double f = Math.min(1.0, (double) THUMB / Math.max(src.getWidth(), src.getHeight()));
        int w = Math.max(1, (int) Math.round(src.getWidth() * f));
        int h = Math.max(1, (int) Math.round(src.getHeight() * f));
        BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = dst.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return encode(dst, "png");
    }

    /** The image cut to the rectangle (clipped to the image); the bytes unchanged if they are no image. */
    static byte[] crop(byte[] bytes, String ext, int x, int y, int w, int h) {
        BufferedImage src = read(bytes);
        if (src == null || w <= 0 || h <= 0) {
            return bytes;
        }
        int x0 = Math.max(0, Math.min(x, src.getWidth() - 1));
        int y0 = Math.max(0, Math.min(y, src.getHeight() - 1));
        int cw = Math.min(w, src.getWidth() - x0);
        int ch = Math.min(h, src.getHeight() - y0);
        BufferedImage out = new BufferedImage(cw, ch, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src.getSubimage(x0, y0, cw, ch), 0, 0, null);
        g.dispose();
        byte[] enc = encode(out, ext.equals("jpg") ? "jpeg" : "png");
        return enc == null ? bytes : enc;
    }

    /** "jpg", "png" or "gif" from the file's first bytes; "bin" otherwise. */
    static String extensionOf(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "jpg";
        }
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "gif";
        }
        return "bin";
    }

    private static BufferedImage read(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static byte[] encode(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            return ImageIO.write(img, format, out) ? out.toByteArray() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
