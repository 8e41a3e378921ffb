// Stand-in: mixin loading: weaves the mods' @Inject/@Shadow mixins into their target classes at load.
package standin;
import com.google.gson.*;
import java.lang.instrument.*;
import java.net.*;
import java.security.*;
import java.util.*;
import java.util.regex.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;
import static org.objectweb.asm.Opcodes.*;
public final class Agent implements ClassFileTransformer {
    final Map<String, List<byte[]>> mixins = new HashMap<>();
    public static void premain(String s, Instrumentation i) throws Exception {
        var a = new Agent(); for (var u : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) for (var m : toml(u, "mixins")) if (m.containsKey("config")) a.config(m.get("config")); i.addTransformer(a);
    }
    /**
     * Reads only key = "value" lines with a quoted value inside [[t]] tables; any other bracket
     * line ends the table, and the rest of TOML is skipped rather than parsed as NeoForge does.
     */
    static List<Map<String, String>> toml(URL u, String t) throws Exception {
        List<Map<String, String>> r = new ArrayList<>(); Map<String, String> m = null;
        try (var in = u.openStream()) {
            for (var l : new String(in.readAllBytes()).split("\\R")) {
                Matcher k = Pattern.compile("(\\w+)\\s*=\\s*\"(.*)\"").matcher(l = l.strip());
                if (l.startsWith("[") && (m = l.equals("[[" + t + "]]") ? new HashMap<>() : null) != null) r.add(m);
                else if (m != null && k.matches()) m.put(k.group(1), k.group(2));
            }
        }
        return r;
    }
    void config(String f) {
        var c = JsonParser.parseString(new String(res(null, f))).getAsJsonObject();
        // Weaves both the common and client lists on any side and never reads a server list,
        // unlike Mixin, which applies the client and server lists only on their own side.
        for (var k : List.of("mixins", "client")) if (c.has(k)) for (var e : c.getAsJsonArray(k)) {
            var b = res(null, (c.get("package").getAsString() + "." + e.getAsString()).replace('.', '/') + ".class");
            var n = node(b); var m = ann("Mixin;", n.invisibleAnnotations, n.visibleAnnotations);
            if (m == null) throw new IllegalStateException(n.name + " in " + f + " has no @Mixin");
            for (var v : List.of("value", "targets")) for (var t : val(m, v)) mixins.computeIfAbsent(t instanceof Type y ? y.getInternalName() : ((String) t).replace('.', '/'), x -> new ArrayList<>()).add(b);
        }
    }
    public byte[] transform(ClassLoader l, String name, Class<?> c, ProtectionDomain d, byte[] bytes) {
        var ms = mixins.get(name); if (ms == null) return null;
        try {
            var t = node(bytes); for (var m : ms) weave(t, m);
            var w = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
                protected String getCommonSuperClass(String a, String b) {
                    var up = new ArrayList<>();
                    for (var s = a; s != null; s = sup(l, s)) up.add(s);
                    for (var s = b; s != null; s = sup(l, s)) if (up.contains(s)) return s;
                    return "java/lang/Object";
                }
            };
            t.accept(w); return w.toByteArray();
        } catch (Throwable e) { new Error("Mixin weaving failed for " + name, e).printStackTrace(); return new byte[1]; }
    }
    static String sup(ClassLoader l, String n) { var r = new ClassReader(res(l, n + ".class")); return (r.getAccess() & ACC_INTERFACE) != 0 ? null : r.getSuperName(); }
    static ClassNode node(byte[] b) { var n = new ClassNode(); new ClassReader(b).accept(n, 0); return n; }
    void weave(ClassNode t, byte[] b) {
        var m = new ClassNode(); var o = node(b); o.accept(new ClassRemapper(m, new SimpleRemapper(o.name, t.name)));
        for (var f : m.fields) if (ann("Shadow;", f.visibleAnnotations, f.invisibleAnnotations) == null) t.fields.add(f);
        for (var h : m.methods) {
            if (h.name.startsWith("<") || (h.access & ACC_ABSTRACT) != 0 || ann("Shadow;", h.visibleAnnotations, h.invisibleAnnotations) != null) continue;
            for (var x : t.methods) if (x.name.equals(h.name) && x.desc.equals(h.desc)) throw new IllegalStateException(t.name + " already has " + h.name + h.desc);
            t.methods.add(h);
            var in = ann("injection/Inject;", h.visibleAnnotations, h.invisibleAnnotations);
            if (in != null) for (var e : val(in, "method")) {
                var s = (String) e;
                int p = s.indexOf('('), hits = 0;
                for (var x : t.methods) if (x != h && x.name.equals(p < 0 ? s : s.substring(0, p)) && (p < 0 || x.desc.equals(s.substring(p)))) {
                    if (x.instructions.size() == 0) throw new IllegalStateException(t.name + "." + s + " has no code"); hits++;
                    for (var at : val(in, "at")) inject(t, x, h, (String) val((AnnotationNode) at, "value").get(0), val(in, "cancellable").contains(true));
                }
                if (hits == 0) throw new IllegalStateException(m.name + "." + h.name + ": no method " + s + " in " + t.name);
            }
        }
    }
    static void inject(ClassNode t, MethodNode m, MethodNode h, String at, boolean cancel) {
        if (at.equals("HEAD")) { m.instructions.insert(code(t, m, h, true, cancel)); return; }
        // Only HEAD, RETURN and TAIL are understood here; Mixin's other injection points, such as
        // INVOKE or FIELD, throw in this stub.
        if (!at.matches("RETURN|TAIL")) throw new IllegalStateException("@At(\"" + at + "\") is not supported (" + h.name + ")");
        List<AbstractInsnNode> rs = new ArrayList<>(); for (var i : m.instructions) if (i.getOpcode() >= IRETURN && i.getOpcode() <= RETURN) rs.add(i);
        for (var r : at.equals("TAIL") ? List.of(rs.getLast()) : rs) m.instructions.insertBefore(r, code(t, m, h, false, cancel));
    }
    static InsnList code(ClassNode t, MethodNode m, MethodNode h, boolean head, boolean cancel) {
        var r = Type.getReturnType(m.desc);
        boolean v = r.getSort() == Type.VOID, keep = !v && !head, st = (h.access & ACC_STATIC) != 0, obj = r.getSort() >= Type.ARRAY;
        String cb = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo" + (v ? "" : "Returnable"), d = obj ? "Ljava/lang/Object;" : r.getDescriptor();
        int tmp = m.maxLocals, ci = tmp + (keep ? r.getSize() : 0), i = (m.access & ACC_STATIC) != 0 ? 0 : 1;
        m.maxLocals = ci + 1; var c = new MethodNode();
        if (keep) c.visitVarInsn(r.getOpcode(ISTORE), tmp);
        c.visitTypeInsn(NEW, cb); c.visitInsn(DUP); c.visitLdcInsn(m.name); c.visitInsn(cancel ? ICONST_1 : ICONST_0);
        if (keep) c.visitVarInsn(r.getOpcode(ILOAD), tmp);
        c.visitMethodInsn(INVOKESPECIAL, cb, "<init>", "(Ljava/lang/String;Z" + (keep ? d : "") + ")V", false); c.visitVarInsn(ASTORE, ci);
        if (!st) c.visitVarInsn(ALOAD, 0);
        if (Type.getArgumentTypes(h.desc).length > 1) for (var a : Type.getArgumentTypes(m.desc)) { c.visitVarInsn(a.getOpcode(ILOAD), i); i += a.getSize(); }
        c.visitVarInsn(ALOAD, ci); c.visitMethodInsn(st ? INVOKESTATIC : INVOKESPECIAL, t.name, h.name, h.desc, (t.access & ACC_INTERFACE) != 0);
        if (cancel) {
            var go = new Label(); c.visitVarInsn(ALOAD, ci); c.visitMethodInsn(INVOKEVIRTUAL, cb, "isCancelled", "()Z", false); c.visitJumpInsn(IFEQ, go);
            if (!v) { c.visitVarInsn(ALOAD, ci); c.visitMethodInsn(INVOKEVIRTUAL, cb, "getReturnValue" + (obj ? "" : d), "()" + d, false); }
            if (obj) c.visitTypeInsn(CHECKCAST, r.getInternalName());
            c.visitInsn(r.getOpcode(IRETURN)); c.visitLabel(go);
        }
        if (keep) c.visitVarInsn(r.getOpcode(ILOAD), tmp);
        return c.instructions;
    }
    static AnnotationNode ann(String d, List<AnnotationNode> a, List<AnnotationNode> b) {
        for (var l : Arrays.asList(a, b)) if (l != null) for (var n : l) if (n.desc.equals("Lorg/spongepowered/asm/mixin/" + d)) return n;
        return null;
    }
    static List<?> val(AnnotationNode a, String k) {
        for (int i = 0; a.values != null && i < a.values.size(); i += 2) if (a.values.get(i).equals(k)) return a.values.get(i + 1) instanceof List<?> l ? l : List.of(a.values.get(i + 1));
        return List.of();
    }
    static byte[] res(ClassLoader l, String n) {
        try (var in = (l == null ? ClassLoader.getSystemClassLoader() : l).getResourceAsStream(n)) { return in.readAllBytes(); } catch (Exception e) { throw new IllegalStateException("Missing resource " + n, e); }
    }
}
