#!/usr/bin/env python3
"""Lays out the Android build for Maven, in the generate-sources phase.

1. Unpacks each AAR (target/aars.txt, target/test-aars.txt) and its classes: compile AARs into
   target/aar-classes, test-only ones into target/test-aar-classes.
2. Links the app's resources (src/main/res first, then each AAR's, made readable for Debian's
   aapt v1) into target/resources.ap_, with R.java for the app and R classes for each library,
   compiled into target/r-classes.
3. Lays the sources out in target/src-view (links to src/main/java and stubs/, less the files and
   folders that the leave-out list names), and refreshes target/classes from the two class folders.
4. Writes com/android/tools/test_config.properties, which Robolectric reads.

Usage: prepare.py LEAVE_OUT_LIST [BUILD_DIR]   (the word "none" leaves nothing out)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(ROOT, "target")
PACKAGE = "com.documentreader.documentviewer.office"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SOURCE_ROOTS = ["src/main/java", "stubs"]


def read_paths(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith(".aar")]


def aar_dir(aar):
    return os.path.join(T, "aar", os.path.basename(aar)[:-4])


def unpack(aar):
    """Unpacks an AAR once; returns its folder."""
    out = aar_dir(aar)
    stamp = os.path.join(out, ".stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return out
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    open(stamp, "w").close()
    return out


# Support-library classes that a library built before AndroidX names (SmartRefreshLayout's kernel), and the
# AndroidX classes that take their place, as Jetifier maps them; a name is replaced as a prefix.
JETIFY = [(a.encode(), b.encode()) for a, b in [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"),
    ("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
    ("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]]
CONSTANT_SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def jetify(data):
    """A class file with the support-library names of its constant pool replaced by the AndroidX ones."""
    if b"android/support/" not in data:
        return data
    out, i, n = bytearray(data[:10]), 10, 1
    count = int.from_bytes(data[8:10], "big")
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            out += data[i:i + CONSTANT_SIZES[tag]]
            i += CONSTANT_SIZES[tag]
            n += 1 if tag in (5, 6) else 0
        n += 1
    return bytes(out + data[i:])


def unjar(jar, dest, support=False):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n.upper() in ("META-INF/MANIFEST.MF",) or n.startswith("META-INF/") and n.endswith((".SF", ".RSA", ".DSA")):
                continue
            target = os.path.join(dest, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            data = z.read(n)
            if n.endswith(".class") and not support:
                data = jetify(data)
            with open(target, "wb") as dst:
                dst.write(data)


def class_folder(aars, dest):
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    for aar in aars:
        d = unpack(aar)
        for jar in [os.path.join(d, "classes.jar")] + sorted(glob.glob(os.path.join(d, "libs", "*.jar"))):
            if os.path.exists(jar):
                unjar(jar, dest, "/com/android/support/" in aar.replace(os.sep, "/"))


# ---- resources -------------------------------------------------------------------------------

def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def fix_values(text, macros, fractions, known, formats):
    # aapt v1 knows no <macro>: the references take the macro's value
    text = re.sub(r"\s*<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = inline_macros(text, macros)
    text = re.sub(r"<attr\s+(format=\"[^\"]*\")\s+(name=\"[^\"]*\")", r"<attr \2 \1", text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">(-?[\d.]+%)</dimen>", r'<item type="fraction" name="\1">\2</item>', text)
    for name in fractions:
        text = text.replace("@dimen/%s<" % name, "@fraction/%s<" % name)
    # an attr named twice in one declare-styleable
    def single(m):
        seen = set()
        def drop(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r"\s*<attr\s+name=\"([\w:]+)\"\s*/>", drop, m.group(0))
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", single, text, flags=re.S)
    # a bare top-level <attr name="x"/> clashes with x's definition in another library
    parts = re.split(r"(<declare-styleable\b.*?</declare-styleable>)", text, flags=re.S)
    text = "".join(p if p.startswith("<declare-styleable") else re.sub(r"\s*<attr\s+name=\"(\w+)\"\s*/>", lambda m: "" if m.group(1) in formats else m.group(0), p) for p in parts)
    # the formats of android: attrs inside declare-styleable
    text = re.sub(r"(<attr\s+name=\"android:\w+\")\s+format=\"[^\"]*\"", r"\1", text)
    # attributes newer than the framework-res.apk that aapt links against
    text = re.sub(r"\s*<item\s+name=\"android:(\w+)\"[^>]*>[^<]*</item>",
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r"\s*<attr\s+name=\"android:(\w+)\"\s*/>",
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return text


def inline_macros(text, macros):
    for _ in range(5):
        text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def fix_xml(text, macros, known):
    text = inline_macros(text.replace('"@id/', '"@+id/'), macros)
    return re.sub(r"\s+android:(\w+)=\"[^\"]*\"", lambda m: m.group(0) if m.group(1) in known else "", text)


def library_res(aar, known, formats):
    """Copies an AAR's res, made readable for aapt v1; returns the folder or None."""
    src = os.path.join(aar_dir(aar), "res")
    if os.path.basename(aar).startswith("support-"):
        return None  # the old support library's classes only: androidx's res has its attrs
    if not os.path.isdir(src) or not os.listdir(src):
        return None
    out = os.path.join(T, "aar-res", os.path.basename(aar)[:-4])
    shutil.rmtree(out, ignore_errors=True)
    macros, fractions = {}, set()
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        macros.update((name, value.strip()) for name, value in re.findall(r"<macro\s+name=\"(\w+)\">(.*?)</macro>", text, re.S))
        fractions.update(re.findall(r"<dimen\s+name=\"([^\"]+)\">-?[\d.]+%</dimen>", text))
    for folder in sorted(os.listdir(src)):
        qual = re.search(r"-v(\d+)$", folder)
        if qual and int(qual.group(1)) > 29:
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(out, folder, name)
            if not name.endswith(".xml"):
                shutil.copy(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            if folder.startswith("values"):
                text = fix_values(text, macros, fractions, known, formats)
            else:
                text = fix_xml(text, macros, known)
            open(d, "w", encoding="utf-8").write(text)
    return out


def own_attrs(res):
    attrs = set()
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        attrs.update(re.findall(r"<attr\s+name=\"(\w+)\"\s+format=", text))
        attrs.update(re.findall(r"<attr\s+format=\"[^\"]*\"\s+name=\"(\w+)\"", text))
    return attrs


def r_java(package, symbols, values):
    """R.java for a library package: its own symbols, with the app's values."""
    classes = {}
    for kind, typ, name in symbols:
        key = (kind, typ, name)
        if key not in values:
            continue
        classes.setdefault(typ, []).append("        public static final %s %s = %s;" % (kind, name, values[key]))
    body = ["package %s;" % package, "", "public final class R {"]
    for typ in sorted(classes):
        body += ["    public static final class %s {" % typ] + classes[typ] + ["    }"]
    return "\n".join(body + ["}", ""])


def newer_android_attrs(rows, values):
    """The android: attrs that aapt dropped (newer than framework-res.apk, e.g. android:lStar) are kept in the
    library's styleables: each id is appended to the app's array and its index field points at it, so that the
    library's code finds the field and the runtime (which knows the attr) fills it."""
    arrays = {n: re.findall(r"0x[0-9a-fA-F]+", v) for k, t, n, v in rows if k == "int[]" and t == "styleable"}
    for k, t, n, v in rows:
        if k != "int" or t != "styleable" or (k, t, n) in values or "_android_" not in n:
            continue
        styleable = max((a for a in arrays if n.startswith(a + "_android_")), key=len, default=None)
        key = ("int[]", "styleable", styleable)
        if styleable is None or key not in values:
            continue
        attr = "0x%08x" % int(arrays[styleable][int(v)], 16)
        ids = ["0x%08x" % int(i, 16) for i in re.findall(r"0x[0-9a-fA-F]+", values[key])]
        if attr not in ids:
            ids.append(attr)
            values[key] = "{ %s }" % ", ".join(ids)
        values[(k, t, n)] = str(ids.index(attr))


def read_r_txt(path):
    out = []
    for line in open(path):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            out.append(parts)
    return out


def resources(aars):
    gen = os.path.join(T, "r-src")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    known = framework_attrs()
    app_res = os.path.join(ROOT, "src/main/res")
    # aapt reads the last -S first: the libraries that define most attrs go last, so that each
    # attr's format is read before its uses
    attrs = {a: own_attrs(os.path.join(aar_dir(a), "res")) for a in aars}
    formats = own_attrs(app_res).union(*attrs.values())
    ordered = sorted(aars, key=lambda a: -len(attrs[a]))
    res_dirs = [app_res] + [d for d in (library_res(a, known, formats) for a in ordered) if d][::-1]
    # the app's assets and the libraries' (pdfbox-android's glyph lists and fonts), merged as a build would
    assets = os.path.join(T, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    for d in [os.path.join(aar_dir(a), "assets") for a in aars] + [os.path.join(ROOT, "src/main/assets")]:
        if os.path.isdir(d):
            shutil.copytree(d, assets, dirs_exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--max-res-version", "29", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "--custom-package", PACKAGE,
           "--output-text-symbols", T, "-F", os.path.join(T, "resources.ap_")]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    values = {(k, t, n): v for k, t, n, v in read_r_txt(os.path.join(T, "R.txt"))}
    for aar in aars:
        d = aar_dir(aar)
        rtxt, manifest = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if package == PACKAGE:
            continue
        rows = read_r_txt(rtxt)
        newer_android_attrs(rows, values)
        symbols = [(k, t, n) for k, t, n, _ in rows]
        folder = os.path.join(gen, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        open(os.path.join(folder, "R.java"), "w").write(r_java(package, symbols, values))
    out = os.path.join(T, "r-classes")
    shutil.rmtree(out, ignore_errors=True)
    sources = glob.glob(os.path.join(gen, "**", "*.java"), recursive=True)
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", out] + sources, check=True)


# ---- sources ---------------------------------------------------------------------------------

def leave_out(path):
    if path == "none":
        return []
    rules = []
    for line in open(os.path.join(ROOT, path), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            rules.append(line)
    return rules


def left_out(rel, rules):
    return any(rel == r or (r.endswith("/") and rel.startswith(r)) for r in rules)


def source_view(rules):
    view = os.path.join(T, "src-view")
    shutil.rmtree(view, ignore_errors=True)
    for root in SOURCE_ROOTS:
        base = os.path.join(ROOT, root)
        for dirpath, _, files in os.walk(base):
            for f in files:
                if not f.endswith((".java", ".kt")):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, f), base)
                if left_out(rel if root == "src/main/java" else os.path.join(root, rel), rules):
                    continue
                link = os.path.join(view, rel)
                os.makedirs(os.path.dirname(link), exist_ok=True)
                os.symlink(os.path.join(dirpath, f), link)


def refresh(folder, *sources):
    shutil.rmtree(folder, ignore_errors=True)
    os.makedirs(folder)
    for s in sources:
        if os.path.isdir(s):
            subprocess.run(["cp", "-al", s + "/.", folder + "/"], check=True)


def main():
    aars = read_paths("aars.txt")
    test_aars = [a for a in read_paths("test-aars.txt") if a not in aars]
    class_folder(aars, os.path.join(T, "aar-classes"))
    class_folder(test_aars, os.path.join(T, "test-aar-classes"))
    resources(aars)
    source_view(leave_out(sys.argv[1] if len(sys.argv) > 1 else "build/leave-out.txt"))
    shutil.rmtree(os.path.join(T, "kotlin-classes"), ignore_errors=True)
    refresh(os.path.join(T, "classes"), os.path.join(T, "aar-classes"), os.path.join(T, "r-classes"))
    tests = os.path.join(T, "test-classes")
    refresh(tests, os.path.join(T, "test-aar-classes"))
    config = os.path.join(tests, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src/main/assets"))
        f.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    main()
