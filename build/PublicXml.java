/*
 * Scans the resource tree and the committed R.java to write two files for aapt. main first gathers
 * every resource key (type/name, spelled as R.java spells it) into defined. It then writes the
 * @+id names not yet defined to ids_of_layouts.xml and adds them to defined. Only after that does
 * it read R.java, so those ids get pinned as well. Each R field whose key is in defined becomes
 * one public entry, written in id order.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Writes res/values/public.xml for aapt: every resource that src/main/res defines is pinned to
 * the id that the committed R.java gives it, so the packaged resources match the R the code uses.
 * Ids that layouts and menus define with @+id are declared beside it (ids.xml), as aapt wants for a public id.
 * Usage: java PublicXml.java R.java resDir outValuesDir
 */
public class PublicXml {
    public static void main(String[] args) throws IOException {
        // Arguments in order are the R.java path, the resource directory and the output values
        // directory.
        Path res = Path.of(args[1]);
        // Maps the R-style key, with dots turned to underscores, to the name as the resource
        // spells it; a later duplicate overwrites the earlier one.
        Map<String, String> defined = new LinkedHashMap<>();
        TreeSet<String> newIds = new TreeSet<>();
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        // Group 1 is the tag and group 2 the name attribute; an item's own type is looked up later
        // in the whole match.
        Pattern valueTag = Pattern.compile("<(string|color|dimen|style|attr|string-array|integer-array|array|bool|integer|item)\\s[^>]*?name=\"([^\"]+)\"([^>]*)>");
        Pattern itemType = Pattern.compile("type=\"([^\"]+)\"");
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : (Iterable<Path>) dirs::iterator) {
                // Qualifiers after the first dash are dropped, so layout-land and values-v21 count
                // as layout and values.
                String type = dir.getFileName().toString().split("-")[0];
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        String name = file.getFileName().toString();
                        if (!type.equals("values")) {
                            // Key and name stop at the first dot, so icon.9.png becomes
                            // drawable/icon; a file name without any dot makes substring throw.
                            defined.put(type + "/" + name.substring(0, name.indexOf('.')), name.substring(0, name.indexOf('.')));
                            // Only XML files are searched for @+id; any other file is matched
                            // against an empty string and adds nothing.
                            Matcher ids = newId.matcher(name.endsWith(".xml") ? Files.readString(file) : "");
                            while (ids.find()) newIds.add(ids.group(1));
                            continue;
                        }
                        Matcher m = valueTag.matcher(Files.readString(file));
                        while (m.find()) {
                            String tag = m.group(1);
                            if (tag.equals("item")) {
                                Matcher t = itemType.matcher(m.group(0));
                                // An item with no type attribute is skipped.
                                if (!t.find()) continue;
                                tag = t.group(1);
                            }
                            // string-array and integer-array are filed under the same array type
                            // as array itself.
                            if (tag.endsWith("array")) tag = "array";
                            // R fields replace dots with underscores, so a style named Theme.App
                            // is keyed style/Theme_App but pinned under its own dotted name.
                            defined.put(tag + "/" + m.group(2).replace('.', '_'), m.group(2));
                        }
                    }
                }
            }
        }
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : newIds) {
            // putIfAbsent leaves out any id that a values file already declares, so only new ones
            // are written; the TreeSet keeps this file sorted and stable.
            if (defined.putIfAbsent("id/" + id, id) == null) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        Files.writeString(Path.of(args[2], "ids_of_layouts.xml"), ids.append("</resources>\n"));
        TreeMap<Integer, String> pins = new TreeMap<>();
        String type = null;
        // Group 1 catches each nested class header and sets the current type; groups 2 and 3 catch
        // int fields, and only those with decimal values.
        Matcher m = Pattern.compile("class (\\w+) \\{|int (\\w+) = (\\d+);").matcher(Files.readString(Path.of(args[0])));
        while (m.find()) {
            if (m.group(1) != null) {
                type = m.group(1);
            } else if (defined.containsKey(type + "/" + m.group(2))) {
                // Keyed by id, so the output comes in ascending id order, and a repeated id keeps
                // the last field seen.
                pins.put(Integer.parseInt(m.group(3)), type + "/" + defined.get(type + "/" + m.group(2)));
            }
        }
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Type and name are split at the first slash; the id prints as eight hex digits, so
        // 2130903040 becomes 0x7f030000.
        pins.forEach((id, pin) -> out.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n",
                pin.substring(0, pin.indexOf('/')), pin.substring(pin.indexOf('/') + 1), id)));
        Files.writeString(Path.of(args[2], "public.xml"), out.append("</resources>\n"));
    }
}
