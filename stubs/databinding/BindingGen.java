/*
 * Stand-in for the data-binding compiler (not served). The build runs it before compiling:
 *   java stubs/databinding/BindingGen.java <res/layout dir> <committed sources dir> <output dir>
 * For every layout whose root carries android:tag="layout/<name>_0" it writes, in
 * com.obsadex.ringelves.databinding, <Name>Binding (a public final field per view with an id,
 * named after the id in lowerCamelCase, in alphabetical order; static inflate and bind) and
 * <Name>BindingImpl (finds the views with mapBindings, slots in document order), both in the shape
 * of the committed classes. An <include> with an id becomes a field holding the included layout's
 * binding. Classes committed under the sources dir are skipped; a base whose Impl is committed
 * takes its fields from that Impl's super(...) call, so the two agree.
 */

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BindingGen {
    static final String PKG = "com.obsadex.ringelves.databinding";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** A view with an id: its R field, binding field name, type, slot, and included layout if any. */
    record Item(String idRef, String name, String type, int slot, String include) {}

    static final Map<String, Element> roots = new TreeMap<>();

    public static void main(String[] args) throws Exception {
        Path committed = Path.of(args[1], PKG.split("\\."));
        Path out = Path.of(args[2], PKG.split("\\."));
        Files.createDirectories(out);
        for (File old : out.toFile().listFiles()) old.delete();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        for (File file : new File(args[0]).listFiles((dir, n) -> n.endsWith(".xml"))) {
            roots.put(file.getName().replace(".xml", ""),
                    factory.newDocumentBuilder().parse(file).getDocumentElement());
        }
        for (String layout : roots.keySet()) {
            if (!isBinding(layout)) continue;
            String cls = className(layout);
            Element root = roots.get(layout);
            List<Item> items = new ArrayList<>();
            if (root.hasAttributeNS(ANDROID_NS, "id")) items.add(item(root, 0));
            collect(root, items);
            List<Item> fields = new ArrayList<>(items);
            fields.sort(Comparator.comparing(Item::name));
            Path impl = committed.resolve(cls + "Impl.java");
            if (Files.exists(impl)) fields = fieldsOfImpl(Files.readString(impl), items);
            if (!Files.exists(committed.resolve(cls + ".java"))) {
                Files.writeString(out.resolve(cls + ".java"), base(layout, cls, fields));
            }
            if (!Files.exists(impl)) {
                Files.writeString(out.resolve(cls + "Impl.java"), impl(layout, cls, typeOf(root), items, fields));
            }
        }
    }

    static boolean isBinding(String layout) {
        Element root = roots.get(layout);
        return root != null && ("layout/" + layout + "_0").equals(root.getAttributeNS(ANDROID_NS, "tag"));
    }

    /** The views with ids under e, in document order; an include's own views belong to its binding. */
    static void collect(Element e, List<Item> items) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element child) || child.getTagName().equals("fragment")) continue;
            String id = child.getAttributeNS(ANDROID_NS, "id");
            if (!id.isEmpty() && items.stream().noneMatch(i -> i.idRef().equals(idRef(id)))) {
                items.add(item(child, items.isEmpty() ? 1 : items.get(items.size() - 1).slot() + 1));
            }
            if (!child.getTagName().equals("include")) collect(child, items);
        }
    }

    static Item item(Element e, int slot) {
        String id = e.getAttributeNS(ANDROID_NS, "id");
        String name = camel(id.substring(id.indexOf('/') + 1));
        if (!e.getTagName().equals("include")) return new Item(idRef(id), name, typeOf(e), slot, null);
        String layout = e.getAttribute("layout").replace("@layout/", "");
        String type = isBinding(layout) ? PKG + "." + className(layout)
                : roots.containsKey(layout) ? typeOf(roots.get(layout)) : "android.view.View";
        return new Item(idRef(id), name, type, slot, isBinding(layout) ? layout : null);
    }

    static String idRef(String id) {
        String name = id.substring(id.indexOf('/') + 1);
        return (id.contains("android:") ? "android.R.id." : "R.id.") + name;
    }

    /** The class Android's inflater makes for a tag. */
    static String typeOf(Element e) {
        String tag = e.getTagName().equals("view") ? e.getAttribute("class") : e.getTagName();
        if (tag.contains(".")) return tag;
        if (tag.equals("WebView")) return "android.webkit.WebView";
        // A ViewStub with an id gets a field of type android.view.ViewStub here, whereas the
        // data-binding compiler gives such a field the type ViewStubProxy.
        if (List.of("View", "ViewStub", "SurfaceView", "TextureView").contains(tag)) return "android.view." + tag;
        return "android.widget." + tag;
    }

    /** The base's fields in the order, and with the types, that a committed Impl passes them. */
    static List<Item> fieldsOfImpl(String src, List<Item> items) {
        Map<Integer, String> names = new LinkedHashMap<>();
        for (Item i : items) names.put(i.slot(), i.name());
        Matcher put = Pattern.compile("viewIdMap\\.put\\([\\w.]*R\\.id\\.(\\w+), (\\d+)\\)").matcher(src);
        while (put.find()) names.put(Integer.parseInt(put.group(2)), camel(put.group(1)));
        int start = src.indexOf("super(bindingComponent");
        Matcher cast = Pattern.compile("\\(([\\w.]+)\\) bindings\\[(\\d+)\\]")
                .matcher(src.substring(start, src.indexOf(");", start)));
        List<Item> fields = new ArrayList<>();
        while (cast.find()) {
            int slot = Integer.parseInt(cast.group(2));
            fields.add(new Item(null, names.get(slot), cast.group(1), slot, null));
        }
        return fields;
    }

    static String className(String layout) {
        String camel = camel(layout);
        return Character.toUpperCase(camel.charAt(0)) + camel.substring(1) + "Binding";
    }

    static String camel(String s) {
        StringBuilder b = new StringBuilder();
        for (String part : s.split("[^a-zA-Z0-9]+")) {
            if (part.isEmpty()) continue;
            b.append(b.length() == 0 ? Character.toLowerCase(part.charAt(0)) : Character.toUpperCase(part.charAt(0)));
            b.append(part.substring(1));
        }
        return b.toString();
    }

    static String base(String layout, String cls, List<Item> fields) {
        StringBuilder b = new StringBuilder();
        b.append("package ").append(PKG).append(";\n\n")
                .append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n\n")
                .append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n")
                .append("import androidx.databinding.DataBindingUtil;\nimport androidx.databinding.ViewDataBinding;\n\n")
                .append("import com.hnzm.freerbtshow.R;\n\n")
                .append("/** Generated by stubs/databinding/BindingGen.java from layout/").append(layout).append(".xml. */\n")
                .append("public abstract class ").append(cls).append(" extends ViewDataBinding {\n");
        for (Item f : fields) b.append("  @NonNull\n  public final ").append(f.type()).append(' ').append(f.name()).append(";\n\n");
        b.append("  protected ").append(cls).append("(Object _bindingComponent, View _root, int _localFieldCount");
        for (Item f : fields) b.append(",\n      ").append(f.type()).append(' ').append(f.name());
        b.append(") {\n    super(_bindingComponent, _root, _localFieldCount);\n");
        for (Item f : fields) b.append("    this.").append(f.name()).append(" = ").append(f.name()).append(";\n");
        b.append("  }\n\n")
                .append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater) {\n")
                .append("    return inflate(inflater, null, false);\n  }\n\n")
                .append("  @NonNull\n  public static ").append(cls)
                .append(" inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {\n")
                .append("    return DataBindingUtil.inflate(inflater, R.layout.").append(layout).append(", root, attachToRoot);\n  }\n\n")
                .append("  @NonNull\n  public static ").append(cls).append(" bind(@NonNull View view) {\n")
                .append("    return DataBindingUtil.bind(view);\n  }\n}\n");
        return b.toString();
    }

    static String impl(String layout, String cls, String rootType, List<Item> items, List<Item> fields) {
        List<Item> includes = items.stream().filter(i -> i.include() != null).toList();
        StringBuilder b = new StringBuilder();
        b.append("package ").append(PKG).append(";\n\n")
                .append("import android.util.SparseIntArray;\nimport android.view.View;\n\n")
                .append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n\n")
                .append("import com.hnzm.freerbtshow.R;\n\n")
                .append("/** Generated by stubs/databinding/BindingGen.java from layout/").append(layout).append(".xml. */\n")
                .append("public class ").append(cls).append("Impl extends ").append(cls).append(" {\n\n")
                .append("    @Nullable\n    private static final IncludedLayouts includedLayouts;\n")
                .append("    @Nullable\n    private static final SparseIntArray viewIdMap;\n")
                .append("    static {\n");
        int size = items.stream().mapToInt(Item::slot).max().orElse(0) + 1;
        if (includes.isEmpty()) {
            b.append("        includedLayouts = null;\n");
        } else {
            b.append("        includedLayouts = new IncludedLayouts(").append(size).append(");\n")
                    .append("        includedLayouts.setIncludes(new int[] {")
                    .append(String.join(", ", includes.stream().map(i -> "" + i.slot()).toList()))
                    .append("}, new int[] {")
                    .append(String.join(", ", includes.stream().map(i -> "R.layout." + i.include()).toList()))
                    .append("});\n");
        }
        b.append("        viewIdMap = new SparseIntArray();\n");
        for (Item i : items) {
            if (i.slot() > 0) b.append("        viewIdMap.put(").append(i.idRef()).append(", ").append(i.slot()).append(");\n");
        }
        b.append("    }\n    // views\n    @NonNull\n    private final ").append(rootType).append(" rootLayout;\n\n")
                .append("    public ").append(cls).append("Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {\n")
                .append("        this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(size)
                .append(", includedLayouts, viewIdMap));\n    }\n")
                .append("    private ").append(cls).append("Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {\n")
                .append("        super(bindingComponent, root, 0\n");
        for (Item f : fields) b.append("            , (").append(f.type()).append(") bindings[").append(f.slot()).append("]\n");
        b.append("            );\n")
                .append("        this.rootLayout = (").append(rootType).append(") bindings[0];\n")
                .append("        this.rootLayout.setTag(null);\n        setRootTag(root);\n        invalidateAll();\n    }\n\n")
                .append("""
                            @Override
                            public void invalidateAll() {
                                synchronized(this) {
                                        mDirtyFlags = 0x1L;
                                }
                                requestRebind();
                            }

                            @Override
                            public boolean hasPendingBindings() {
                                synchronized(this) {
                                    if (mDirtyFlags != 0) {
                                        return true;
                                    }
                                }
                                return false;
                            }

                            @Override
                            public boolean setVariable(int variableId, @Nullable Object variable)  {
                                boolean variableSet = true;
                                    return variableSet;
                            }

                            @Override
                            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                                return false;
                            }

                            @Override
                            protected void executeBindings() {
                                synchronized(this) {
                                    mDirtyFlags = 0;
                                }
                            }
                            // dirty flag
                            private  long mDirtyFlags = 0xffffffffffffffffL;
                        }
                        """);
        return b.toString();
    }
}
