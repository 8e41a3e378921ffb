// Stand-in: mixin loading: weaves the mods' @Inject/@Shadow mixins into their target classes at load.
package standin;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

import static org.objectweb.asm.Opcodes.*;

public final class Agent implements ClassFileTransformer {
    static final String CI = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo", CIR = CI + "Returnable",
            MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;", SHADOW = "Lorg/spongepowered/asm/mixin/Shadow;",
            INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";
    final Map<String, List<byte[]>> mixins = new HashMap<>();

    public static void premain(String args, Instrumentation inst) throws IOException {
        Agent a = new Agent();
        for (URL u : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            boolean on = false;
            try (InputStream in = u.openStream()) {
                for (String l : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                    l = l.trim();
                    if (l.startsWith("[")) on = l.equals("[[mixins]]");
                    else if (on && l.matches("config\\s*=\\s*\".+\"")) a.config(l.substring(l.indexOf('"') + 1, l.lastIndexOf('"')));
                }
            }
        }
        inst.addTransformer(a);
    }

    void config(String file) throws IOException {
        JsonObject c = JsonParser.parseString(new String(res(null, file), StandardCharsets.UTF_8)).getAsJsonObject();
        String pkg = c.get("package").getAsString().replace('.', '/') + "/";
        for (String list : new String[] {"mixins", "client"}) if (c.has(list)) for (JsonElement e : c.getAsJsonArray(list)) {
            byte[] b = res(null, pkg + e.getAsString().replace('.', '/') + ".class");
            ClassNode n = new ClassNode();
            new ClassReader(b).accept(n, ClassReader.SKIP_CODE);
            AnnotationNode m = ann(n.invisibleAnnotations, n.visibleAnnotations, MIXIN);
            if (m == null) throw new IllegalStateException(n.name + " in " + file + " has no @Mixin");
            for (Object t : vals(m).getOrDefault("value", List.of())) add(((Type) t).getInternalName(), b);
            for (Object t : vals(m).getOrDefault("targets", List.of())) add(((String) t).replace('.', '/'), b);
        }
    }

    void add(String target, byte[] mixin) { mixins.computeIfAbsent(target, k -> new ArrayList<>()).add(mixin); }

    @Override
    public byte[] transform(ClassLoader l, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
        List<byte[]> ms = name == null ? null : mixins.get(name);
        if (ms == null) return null;
        try {
            ClassNode t = new ClassNode();
            new ClassReader(bytes).accept(t, 0);
            for (byte[] m : ms) weave(t, m);
            ClassWriter w = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
                @Override protected String getCommonSuperClass(String a, String b) {
                    List<String> up = new ArrayList<>();
                    for (String s = a; s != null; s = sup(l, s)) up.add(s);
                    for (String s = b; s != null; s = sup(l, s)) if (up.contains(s)) return s;
                    return "java/lang/Object";
                }
            };
            t.accept(w);
            return w.toByteArray();
        } catch (Throwable e) {
            // The JVM ignores a transformer's exceptions; a 1-byte class file makes loading the target fail (ClassFormatError).
            new Error("Mixin weaving failed for " + name, e).printStackTrace();
            return new byte[1];
        }
    }

    static String sup(ClassLoader l, String n) {
        try {
            ClassReader r = new ClassReader(res(l, n + ".class"));
            return (r.getAccess() & ACC_INTERFACE) != 0 ? null : r.getSuperName();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    void weave(ClassNode t, byte[] b) {
        ClassNode m = new ClassNode();
        new ClassReader(b).accept(new ClassRemapper(m, new SimpleRemapper(new ClassReader(b).getClassName(), t.name)), 0);
        for (FieldNode f : m.fields) if (ann(f.visibleAnnotations, f.invisibleAnnotations, SHADOW) == null) t.fields.add(f);
        for (MethodNode h : m.methods) {
            if (h.name.startsWith("<") || (h.access & ACC_ABSTRACT) != 0 || ann(h.visibleAnnotations, h.invisibleAnnotations, SHADOW) != null) continue;
            for (MethodNode x : t.methods) if (x.name.equals(h.name) && x.desc.equals(h.desc)) throw new IllegalStateException(t.name + " already has " + h.name + h.desc);
            t.methods.add(h);
            AnnotationNode in = ann(h.visibleAnnotations, h.invisibleAnnotations, INJECT);
            if (in == null) continue;
            Map<String, List<Object>> v = vals(in);
            boolean cancel = v.containsKey("cancellable") && (Boolean) v.get("cancellable").get(0);
            for (Object sel : v.get("method")) {
                String s = (String) sel;
                int p = s.indexOf('('), hits = 0;
                for (MethodNode x : t.methods) {
                    if (x == h || !x.name.equals(p < 0 ? s : s.substring(0, p)) || p >= 0 && !x.desc.equals(s.substring(p))) continue;
                    if (x.instructions.size() == 0) throw new IllegalStateException(t.name + "." + s + " has no code");
                    hits++;
                    for (Object at : v.get("at")) inject(t, x, h, (String) vals((AnnotationNode) at).get("value").get(0), cancel);
                }
                if (hits == 0) throw new IllegalStateException(m.name + "." + h.name + ": no method " + s + " in " + t.name);
            }
        }
    }

    static void inject(ClassNode t, MethodNode m, MethodNode h, String at, boolean cancel) {
        if (at.equals("HEAD")) { m.instructions.insert(code(t, m, h, true, cancel)); return; }
        List<AbstractInsnNode> rets = new ArrayList<>();
        for (AbstractInsnNode i : m.instructions) if (i.getOpcode() >= IRETURN && i.getOpcode() <= RETURN) rets.add(i);
        if (at.equals("TAIL")) rets = rets.subList(rets.size() - 1, rets.size());
        else if (!at.equals("RETURN")) throw new IllegalStateException("@At(\"" + at + "\") is not supported (" + h.name + ")");
        for (AbstractInsnNode r : rets) m.instructions.insertBefore(r, code(t, m, h, false, cancel));
    }

    static InsnList code(ClassNode t, MethodNode m, MethodNode h, boolean head, boolean cancel) {
        Type r = Type.getReturnType(m.desc);
        boolean keep = r.getSort() != Type.VOID && !head, stat = (h.access & ACC_STATIC) != 0;
        String cb = r.getSort() == Type.VOID ? CI : CIR, ctor = "(Ljava/lang/String;Z";
        int tmp = m.maxLocals, ci = m.maxLocals += keep ? r.getSize() : 0;
        m.maxLocals++;
        InsnList c = new InsnList();
        if (keep) c.add(new VarInsnNode(r.getOpcode(ISTORE), tmp));
        c.add(new TypeInsnNode(NEW, cb));
        c.add(new InsnNode(DUP));
        c.add(new LdcInsnNode(m.name));
        c.add(new InsnNode(cancel ? ICONST_1 : ICONST_0));
        if (keep) {
            c.add(new VarInsnNode(r.getOpcode(ILOAD), tmp));
            ctor += r.getSort() >= Type.ARRAY ? "Ljava/lang/Object;" : r.getDescriptor();
        }
        c.add(new MethodInsnNode(INVOKESPECIAL, cb, "<init>", ctor + ")V"));
        c.add(new VarInsnNode(ASTORE, ci));
        if (!stat) c.add(new VarInsnNode(ALOAD, 0));
        if (Type.getArgumentTypes(h.desc).length > 1) {
            int i = (m.access & ACC_STATIC) != 0 ? 0 : 1;
            for (Type a : Type.getArgumentTypes(m.desc)) { c.add(new VarInsnNode(a.getOpcode(ILOAD), i)); i += a.getSize(); }
        }
        c.add(new VarInsnNode(ALOAD, ci));
        c.add(new MethodInsnNode(stat ? INVOKESTATIC : INVOKESPECIAL, t.name, h.name, h.desc, (t.access & ACC_INTERFACE) != 0));
        if (cancel) {
            LabelNode go = new LabelNode();
            c.add(new VarInsnNode(ALOAD, ci));
            c.add(new MethodInsnNode(INVOKEVIRTUAL, cb, "isCancelled", "()Z"));
            c.add(new JumpInsnNode(IFEQ, go));
            if (r.getSort() != Type.VOID) {
                c.add(new VarInsnNode(ALOAD, ci));
                boolean obj = r.getSort() >= Type.ARRAY;
                c.add(new MethodInsnNode(INVOKEVIRTUAL, CIR, "getReturnValue" + (obj ? "" : r.getDescriptor()), "()" + (obj ? "Ljava/lang/Object;" : r.getDescriptor())));
                if (obj) c.add(new TypeInsnNode(CHECKCAST, r.getInternalName()));
            }
            c.add(new InsnNode(r.getOpcode(IRETURN)));
            c.add(go);
        }
        if (keep) c.add(new VarInsnNode(r.getOpcode(ILOAD), tmp));
        return c;
    }

    static AnnotationNode ann(List<AnnotationNode> a, List<AnnotationNode> b, String desc) {
        for (List<AnnotationNode> l : List.of(a == null ? List.<AnnotationNode>of() : a, b == null ? List.<AnnotationNode>of() : b))
            for (AnnotationNode n : l) if (n.desc.equals(desc)) return n;
        return null;
    }

    static Map<String, List<Object>> vals(AnnotationNode a) {
        Map<String, List<Object>> m = new HashMap<>();
        for (int i = 0; a.values != null && i < a.values.size(); i += 2)
            m.put((String) a.values.get(i), a.values.get(i + 1) instanceof List<?> l ? new ArrayList<>(l) : List.of(a.values.get(i + 1)));
        return m;
    }

    static byte[] res(ClassLoader l, String n) throws IOException {
        try (InputStream in = l == null ? ClassLoader.getSystemResourceAsStream(n) : l.getResourceAsStream(n)) {
            if (in == null) throw new IOException("Missing resource " + n);
            return in.readAllBytes();
        }
    }
}
