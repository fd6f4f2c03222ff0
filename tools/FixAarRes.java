import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Rewrites AAR res/ folders (in place) so that aapt v1 (Debian's aapt 10) accepts what aapt2 wrote for:
 *  - <id name="x"/>                        -> <item type="id" name="x"/>
 *  - <macro name="m">v</macro>             -> removed, and every @macro/m replaced by v
 *  - duplicate <attr name="a"/> in one <declare-styleable> -> the repeats removed
 *  - <attr format="f" name="android:a"/>   -> <attr name="android:a"/> (no redefinition of framework attrs)
 *  - <dimen name="d">30%</dimen>           -> <item name="d" type="dimen" format="fraction">30%</item>
 *  - "@id/x" in layouts etc. (forward references) -> "@+id/x"
 *  - <attr format="enum|flags" name="a"> -> <attr name="a"> (aapt v1 infers it; explicit ones clash)
 *  - an enum/flags attr that an earlier AAR defined with its values -> <attr name="a"/>
 *  - (optional) drops resource folders for API levels above the linked framework (-v35 and up by default)
 * usage: java FixAarRes.java <maxApi> <res dir>...
 */
public class FixAarRes {
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern FW_ATTR_FORMAT1 = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    static final Pattern FW_ATTR_FORMAT2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern API = Pattern.compile("-v(\\d+)(?:$|-)");

    public static void main(String[] args) throws IOException {
        int maxApi = Integer.parseInt(args[0]);
        for (int i = 1; i < args.length; i++) fix(Paths.get(args[i]), maxApi);
    }

    // enum/flags attrs already defined (with their values) by an earlier AAR: aapt v1 rejects a second definition
    static final Set<String> ENUM_ATTRS = new HashSet<>();
    static final Pattern ENUM_ATTR = Pattern.compile("<attr\\s+name=\"([^\":]+)\"\\s*>\\s*<(enum|flag)\\b.*?</attr>", Pattern.DOTALL);

    static String dedupeEnumAttrs(String t, Set<String> mine) {
        Matcher m = ENUM_ATTR.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String n = m.group(1);
            boolean repeat = ENUM_ATTRS.contains(n) && !mine.contains(n);
            mine.add(n);
            m.appendReplacement(sb, Matcher.quoteReplacement(repeat ? "<attr name=\"" + n + "\"/>" : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void fix(Path res, int maxApi) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
        for (Path d : dirs) {
            Matcher m = API.matcher(d.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) > maxApi) deleteTree(d);
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        Set<String> mine = new HashSet<>();
        Map<Path, String> text = new LinkedHashMap<>();
        for (Path p : xmls) {
            String t = Files.readString(p, StandardCharsets.UTF_8);
            if (p.getParent().getFileName().toString().startsWith("values")) {
                Matcher mm = MACRO.matcher(t);
                while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                t = MACRO.matcher(t).replaceAll("");
                t = ID.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                t = dedupeStyleables(t);
                t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // a format on a framework attr is a redefinition for aapt v1
                t = FW_ATTR_FORMAT1.matcher(t).replaceAll("<attr name=\"$1\"");
                t = FW_ATTR_FORMAT2.matcher(t).replaceAll("<attr name=\"$1\"");
                // aapt v1 infers enum/flags from the children; an explicit one clashes when two AARs define the attr
                t = t.replaceAll("<attr\\s+format=\"(enum|flags)\"\\s+name=", "<attr name=");
                t = dedupeEnumAttrs(t, mine);
            } else {
                // aapt2 accepts forward references to ids declared later in the file; aapt v1 needs @+id
                t = t.replace("=\"@id/", "=\"@+id/");
            }
            text.put(p, t);
        }
        ENUM_ATTRS.addAll(mine);
        for (Map.Entry<Path, String> e : text.entrySet()) {
            String t = e.getValue();
            for (int round = 0; round < 5 && t.contains("@macro/"); round++) {
                Matcher mr = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (mr.find()) mr.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
                mr.appendTail(sb);
                t = sb.toString();
            }
            if (!t.equals(Files.readString(e.getKey(), StandardCharsets.UTF_8))) Files.writeString(e.getKey(), t, StandardCharsets.UTF_8);
        }
    }

    static final Pattern FULL_ATTR = Pattern.compile("<attr\\s+name=\"([^\"]+)\"(?:[^>]*[^/>])?>");
    static final Pattern ANY_SELF_ATTR = Pattern.compile("\\s*<attr\\s+name=\"([^\"]+)\"[^>]*/>");

    static String dedupeStyleables(String t) {
        Matcher m = STYLEABLE.matcher(t);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String inner = m.group(2);
            Set<String> seen = new HashSet<>();
            Matcher f = FULL_ATTR.matcher(inner);
            while (f.find()) seen.add(f.group(1));
            Matcher sa = ANY_SELF_ATTR.matcher(inner);
            StringBuilder body = new StringBuilder();
            while (sa.find()) sa.appendReplacement(body, seen.add(sa.group(1)) ? Matcher.quoteReplacement(sa.group()) : "");
            sa.appendTail(body);
            m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(out);
        return out.toString();
    }

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
