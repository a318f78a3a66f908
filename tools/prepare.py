#!/usr/bin/env python3
"""What Maven cannot do for an Android build: unpack the AARs that tools/deps.xml copied, merge their classes
into one jar for the class path, adjust their res/ for Debian's aapt2 (Android 10), compile and link them with the
project's resources (ids pinned to the checked-in R.java files), lay out the sources the build compiles (all but
tools/excluded.txt), and write Robolectric's test_config.properties."""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
A = os.path.join(ROOT, "target", "android")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PROJECT_RES = [os.path.join(ROOT, "src", "main", "res"), os.path.join(ROOT, "stubs", "res")]
SOURCE_ROOTS = [os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs", "java")]
EXTRA_PACKAGE = "com.quatetix.gplayapi"


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit(" ".join(cmd[:3]) + " failed:\n" + r.stdout + r.stderr)
    return r.stdout


def unpack_aars():
    """Each AAR to unpacked/<name>; returns [(name, package, res dir or None)]."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(A, "aar", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(A, "unpacked", name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = os.path.join(out, "R.txt")
        has_r = os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0
        res = os.path.join(out, "res")
        libs.append((name, package if has_r else None, res if os.path.isdir(res) else None))
    return libs


def merge_classes():
    """classes.jar and libs/*.jar of every AAR, and the plain jars copied beside them, in one jar."""
    target = os.path.join(A, "aar-classes.jar")
    jars = sorted(glob.glob(os.path.join(A, "aar", "*.jar")) + glob.glob(os.path.join(A, "unpacked", "*", "classes.jar"))
                  + glob.glob(os.path.join(A, "unpacked", "*", "libs", "*.jar")))
    if os.path.isfile(target) and all(os.path.getmtime(j) <= os.path.getmtime(target) for j in jars):
        return
    seen = set()
    with zipfile.ZipFile(target + ".tmp", "w", zipfile.ZIP_DEFLATED) as out:
        for jar in jars:
            with zipfile.ZipFile(jar) as z:
                for entry in z.infolist():
                    if entry.filename in seen or entry.is_dir() or re.match(r"META-INF/(MANIFEST.MF|.*\.(SF|RSA|DSA))$", entry.filename):
                        continue
                    seen.add(entry.filename)
                    out.writestr(entry, z.read(entry))
    os.replace(target + ".tmp", target)


def adjust_res(name, res):
    """Android 10's aapt2 knows no <macro>, no android:lStar and no -v31+ qualifiers."""
    out = os.path.join(A, "res", name)
    if os.path.isdir(out):
        return out
    shutil.copytree(res, out)
    for d in glob.glob(os.path.join(out, "*")):
        if re.search(r"-v(3[1-9]|[4-9]\d)\b", os.path.basename(d)):
            shutil.rmtree(d)
    files = glob.glob(os.path.join(out, "*", "*.xml"))
    macros = {}
    for f in files:
        text = open(f, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[m.group(1)] = m.group(2).strip()
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
        for _ in range(3):
            new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
        new = re.sub(r'\s+android:lStar="[^"]*"|\s*<attr name="android:lStar"\s*/>', "", new)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)
    return out


def compile_res(name, res, force=False):
    flat = os.path.join(A, "compiled", name + ".zip")
    if force or not os.path.isfile(flat):
        os.makedirs(os.path.dirname(flat), exist_ok=True)
        run("aapt2", "compile", "--dir", res, "-o", flat)
    return flat


def checked_in_r_files():
    return sorted(glob.glob(os.path.join(ROOT, "src", "main", "java", "**", "R.java"), recursive=True))


def stable_ids():
    """com.market:type/name = 0x7f... for every id the checked-in R.java files give."""
    ids = {}
    # A style Theme.Market has the R field Theme_Market: pin it under the name the project's res gives it.
    styles = {}
    for res in PROJECT_RES:
        for f in glob.glob(os.path.join(res, "values*", "*.xml")):
            for name in re.findall(r'<style name="([^"]+)"', open(f, encoding="utf-8").read()):
                styles[name.replace(".", "_")] = name
    for f in checked_in_r_files():
        kind = None
        for line in open(f, encoding="utf-8"):
            m = re.search(r"class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
            if m and kind != "styleable":
                name = styles.get(m.group(1), m.group(1)) if kind == "style" else m.group(1)
                ids["com.market:%s/%s" % (kind, name)] = int(m.group(2), 0)
    path = os.path.join(A, "stable-ids.txt")
    with open(path, "w") as out:
        for key, value in sorted(ids.items(), key=lambda kv: kv[1]):
            out.write("%s = 0x%08x\n" % (key, value))
    return path


def link(libs, flats):
    gen = os.path.join(A, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    packages = sorted({p for _, p, _ in libs if p and p != "com.market"} | {EXTRA_PACKAGE})
    cmd = ["aapt2", "link", "-o", os.path.join(A, "resources.ap_"), "-I", FRAMEWORK,
           "--manifest", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "--auto-add-overlay",
           "--java", gen, "--extra-packages", ":".join(packages), "--stable-ids", stable_ids(),
           "--min-sdk-version", "26", "--target-sdk-version", "34", "-A", os.path.join(ROOT, "src", "main", "assets")]
    for flat in flats:
        cmd += ["-R", flat]
    run(*cmd)
    # The checked-in R classes stay as they are; aapt2's copies of them are dropped.
    for f in checked_in_r_files():
        rel = os.path.relpath(f, os.path.join(ROOT, "src", "main", "java"))
        if os.path.isfile(os.path.join(gen, rel)):
            os.remove(os.path.join(gen, rel))
    restore_lstar(os.path.join(gen, "androidx", "core", "R.java"))


def restore_lstar(path):
    """androidx.core reads ColorStateListItem_android_lStar; SDK 35 (Robolectric) has the attribute 0x0101063b."""
    text = open(path, encoding="utf-8").read()
    m = re.search(r"(public static final int\[\] ColorStateListItem=\{)([^}]*)(\};)", text)
    values = [v.strip() for v in m.group(2).split(",") if v.strip()]
    values = sorted(values + ["0x0101063b"], key=lambda v: int(v, 16))
    text = text[:m.start(2)] + ", ".join(values) + text[m.end(2):]
    index = values.index("0x0101063b")
    fields = dict((n, int(i)) for n, i in re.findall(r"public static final int (ColorStateListItem_\w+)=(\d+);", text))
    for field, i in fields.items():
        if i >= index:
            text = text.replace("int %s=%d;" % (field, i), "int %s=%d;" % (field, i + 1))
    text = text.replace("public static final int[] ColorStateListItem=",
                        "public static final int ColorStateListItem_android_lStar=%d;\n"
                        "    public static final int[] ColorStateListItem=" % index, 1)
    open(path, "w", encoding="utf-8").write(text)


def excluded():
    """tools/excluded.txt: one path (under src/main/java or stubs/java) a line, then its reason after ' # '."""
    out = set()
    for line in open(os.path.join(ROOT, "tools", "excluded.txt"), encoding="utf-8"):
        path = line.split("#")[0].strip()
        if path:
            out.add(path)
    return out


def lay_out_sources():
    """target/src: links to every source that the build compiles, all but the excluded ones."""
    src = os.path.join(ROOT, "target", "src")
    shutil.rmtree(src, ignore_errors=True)
    skip = excluded()
    for root in SOURCE_ROOTS + [os.path.join(A, "gen")]:
        for f in glob.glob(os.path.join(root, "**", "*.*"), recursive=True):
            rel = os.path.relpath(f, root)
            if not f.endswith((".kt", ".java")) or rel in skip or os.path.relpath(f, ROOT) in skip:
                continue
            dest = os.path.join(src, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(f, dest)


def test_config():
    d = os.path.join(A, "test-config", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        out.write("android_resource_apk=%s\n" % os.path.join(A, "resources.ap_"))
        out.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src", "main", "assets"))
        out.write("android_custom_package=com.market\n")


def main():
    libs = unpack_aars()
    merge_classes()
    flats = [compile_res(name, adjust_res(name, res)) for name, _, res in libs if res]
    flats += [compile_res("project-" + str(i), res, True) for i, res in enumerate(PROJECT_RES) if os.path.isdir(res)]
    link(libs, flats)
    lay_out_sources()
    test_config()


if __name__ == "__main__":
    main()
