#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources.

1. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), where kotlinc, javac and surefire find them.
2. Builds the resource package with Debian's aapt: src/main/res and every AAR's res (as overlays,
   rewritten where aapt v1 can't read aapt2's forms), against framework-res.apk plus a stub package
   declaring the public framework resources of API 35 that framework-res (API 29) lacks.
3. Writes R for the app (aapt) and for every library package (from its R.txt, with the app's ids).

Arguments: the local Maven repository, the android-all coordinates.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
OUT = os.path.join(TARGET, "android")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.synemex.phlebo"


def read_list(name):
    path = os.path.join(OUT, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(OUT, "aar", name)
    if not os.path.exists(os.path.join(dest, ".done")):
        shutil.rmtree(dest, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(dest)
        open(os.path.join(dest, ".done"), "w").close()
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                if entry.endswith("/") or entry.endswith("module-info.class") or entry.startswith("META-INF/versions/"):
                    continue
                if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                    continue
                target = os.path.join(classes_dir, entry)
                if not os.path.exists(target):
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, "wb") as f:
                        f.write(z.read(entry))
    return dest


def rewrite_res(src, dest):
    """Copies a library's res, turning aapt2-only forms into what aapt v1 reads."""
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(dest, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(root, f), os.path.join(dest, rel, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            for _ in range(3):
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if os.path.basename(root).startswith("values"):
                text = re.sub(r"<id name=", '<item type="id" name=', text)
                text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
                text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(d, "w", encoding="utf-8").write(text)


def framework_stub(android_all):
    """A resource package (id 0x01) with the public API 35 resources that framework-res lacks."""
    apk = os.path.join(OUT, "framework-stub.apk")
    if os.path.exists(apk):
        return apk
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+): flags=0x4", dump))
    types = {"attr": '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
             "color": '<color name="%s">#ff000000</color>', "dimen": '<dimen name="%s">0dp</dimen>',
             "style": '<style name="%s" parent=""/>', "string": '<string name="%s"></string>',
             "id": '<item type="id" name="%s"/>', "integer": '<integer name="%s">0</integer>',
             "bool": '<bool name="%s">false</bool>', "drawable": '<drawable name="%s">#00000000</drawable>'}
    classes = ["android.R$" + t for t in types]
    javap = subprocess.run(["javap", "-constants", "-cp", android_all] + classes, capture_output=True, text=True).stdout
    values, public, kind = [], [], None
    for line in javap.splitlines():
        m = re.match(r".*class android\.R\$(\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+) = (-?\d+);", line)
        if m and kind in types:
            name = m.group(1)
            rname = name.replace("_", ".") if kind == "style" else name
            if (kind, name) in have or (kind, rname) in have:
                continue
            for candidate in ([rname] if kind != "style" else [rname]):
                values.append(types[kind] % candidate)
                public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, candidate, int(m.group(2)) & 0xffffffff))
    stub = os.path.join(OUT, "framework-stub")
    os.makedirs(os.path.join(stub, "res", "values"), exist_ok=True)
    with open(os.path.join(stub, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n%s\n%s\n</resources>\n" % ("\n".join(values), "\n".join(public)))
    with open(os.path.join(stub, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(stub, "AndroidManifest.xml"),
                    "-S", os.path.join(stub, "res"), "-F", apk], check=True, capture_output=True)
    return apk


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, lib_symbols, app_symbols, dest):
    by_type = {}
    for (kind, name), (jtype, _) in lib_symbols.items():
        if (kind, name) in app_symbols:
            by_type.setdefault(kind, []).append((jtype, name, app_symbols[(kind, name)][1]))
    if not by_type:
        return
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(by_type):
        lines.append("  public static final class %s {" % kind)
        for jtype, name, value in sorted(by_type[kind], key=lambda e: e[1]):
            if jtype == "int[]":
                value = "{" + value.strip("{} ") + "}"
            lines.append("    public static %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(dest, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def main():
    repo, coords = sys.argv[1], sys.argv[2]
    g, a, v = coords.split(":")
    android_all = os.path.join(repo, *g.split("."), a, v, "%s-%s.jar" % (a, v))
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    aars = read_list("aars.txt")
    test_only = [p for p in read_list("test-aars.txt") if p not in aars]
    unpacked = [unpack(aar, classes) for aar in aars]
    for aar in test_only:
        unpack(aar, test_classes)

    res_dirs = [os.path.join(BASE, "src", "main", "res")]
    for dest in unpacked:
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(OUT, "res", os.path.basename(dest))
            if not os.path.isdir(fixed):
                rewrite_res(res, fixed)
            res_dirs.append(fixed)

    stub = framework_stub(android_all)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", stub, "-J", gen, "-F", os.path.join(OUT, "resources.ap_"),
           "--output-text-symbols", OUT]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        errors = [l for l in result.stderr.splitlines() if "rror" in l or "ERROR" in l]
        sys.stderr.write("\n".join(errors[:80] or result.stderr.splitlines()[-80:]) + "\n")
        sys.exit(result.returncode)

    app_symbols = read_symbols(os.path.join(OUT, "R.txt"))
    done = {APP_PACKAGE}
    for dest in unpacked:
        rtxt, manifest = os.path.join(dest, "R.txt"), os.path.join(dest, "AndroidManifest.xml")
        if not (os.path.exists(rtxt) and os.path.exists(manifest)):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if package in done:
            continue
        done.add(package)
        write_r(package, read_symbols(rtxt), app_symbols, gen)


main()
