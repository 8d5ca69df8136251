#!/usr/bin/env python3
"""The Android part of the Maven build, run by exec-maven-plugin at generate-sources.

1. Links src/main/java, less the files listed in build/left-out.txt, into target/app-src (the compiled sources).
2. Unpacks the classes (classes.jar and libs/*.jar) of the AARs that maven-dependency-plugin copied to
   target/aar into target/classes, so that kotlinc, javac and surefire see them.
3. Makes the AARs' res linkable by Debian's aapt (the fix-ups of shared/BUILD.md), links them with
   src/main/res against framework-res.apk, writes R.java for the app and every AAR package, the resource
   package target/resources.ap_, and the test_config.properties that Robolectric reads.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
APP_SRC = os.path.join(TARGET, "app-src")
CLASSES = os.path.join(TARGET, "classes")
AAR_DIR = os.path.join(TARGET, "aar")
AAR_OUT = os.path.join(TARGET, "aar-x")
GEN_R = os.path.join(TARGET, "generated-sources", "r")
TEST_RES = os.path.join(TARGET, "generated-test-resources")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.pelvivik.readpdf"
# the project's own packages whose code reads R without an import
OWN_R_PACKAGES = ["com.sv.mediation.adapters.admob", "com.sv.mediation.adapters.max"]


def left_out():
    path = os.path.join(ROOT, "build", "left-out.txt")
    if not os.path.exists(path):
        return set()
    with open(path) as f:
        return {line.strip() for line in f if line.strip() and not line.startswith("#")}


def link_sources():
    skip = left_out()
    shutil.rmtree(APP_SRC, ignore_errors=True)
    for folder, _, files in os.walk(SRC):
        for name in files:
            src = os.path.join(folder, name)
            rel = os.path.relpath(src, ROOT)
            if rel in skip:
                continue
            dst = os.path.join(APP_SRC, os.path.relpath(src, SRC))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(src, dst)


def unpack_aars():
    aars = sorted(f for f in os.listdir(AAR_DIR) if f.endswith(".aar")) if os.path.isdir(AAR_DIR) else []
    stamp = os.path.join(AAR_OUT, "stamp")
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(aars) and os.path.isdir(CLASSES):
        return aars
    shutil.rmtree(AAR_OUT, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    for aar in aars:
        out = os.path.join(AAR_OUT, aar[:-4])
        with zipfile.ZipFile(os.path.join(AAR_DIR, aar)) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith("/") or entry.upper().startswith("META-INF/MANIFEST"):
                            continue
                        z.extract(entry, CLASSES)
    with open(stamp, "w") as f:
        f.write("\n".join(aars))
    return aars


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        body = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', m.group(0))
        body = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', body)
        return re.sub(r'<attr\s+name="android:lStar"\s*/>', '', body)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def too_new(folder):
    return any(int(v) >= 30 for v in re.findall(r'-v(\d+)', folder))


def library_res(aars):
    """Copies each AAR's res, made linkable, to target/aar-res/NAME; returns (res dirs, packages)."""
    dirs, packages = [], []
    base = os.path.join(TARGET, "aar-res")
    shutil.rmtree(base, ignore_errors=True)
    for aar in aars:
        name = aar[:-4]
        out = os.path.join(AAR_OUT, name)
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(out, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        macros = {}
        for folder in os.listdir(res):
            if folder.startswith("values"):
                for f in os.listdir(os.path.join(res, folder)):
                    for m in MACRO.finditer(open(os.path.join(res, folder, f), encoding="utf-8").read()):
                        macros[m.group(1)] = m.group(2).strip()
        dst_res = os.path.join(base, name, "res")
        for folder in os.listdir(res):
            if too_new(folder):
                continue
            os.makedirs(os.path.join(dst_res, folder), exist_ok=True)
            for f in os.listdir(os.path.join(res, folder)):
                src = os.path.join(res, folder, f)
                dst = os.path.join(dst_res, folder, f)
                if not f.endswith(".xml"):
                    shutil.copyfile(src, dst)
                    continue
                text = open(src, encoding="utf-8").read()
                text = MACRO.sub("", text)
                for key, value in macros.items():
                    text = text.replace('"@macro/%s"' % key, '"%s"' % value).replace('>@macro/%s<' % key, '>%s<' % value)
                if folder.startswith("values"):
                    text = fix_values(text)
                elif folder.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                with open(dst, "w", encoding="utf-8") as out_f:
                    out_f.write(text)
        dirs.append(dst_res)
    return dirs, packages


def link_resources(aars):
    if not os.path.exists(MANIFEST):
        return
    dirs, packages = library_res(aars)
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", GEN_R, "-F", apk]
    if os.path.isdir(APP_RES):
        cmd += ["-S", APP_RES]
    for d in dirs:
        cmd += ["-S", d]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    extra = [p for p in packages if p != PACKAGE] + OWN_R_PACKAGES
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    for folder, _, files in os.walk(GEN_R):
        for f in files:
            if f == "R.java":
                path = os.path.join(folder, f)
                text = open(path, encoding="utf-8").read()
                m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
                if m and "ColorStateListItem_android_lStar" not in text:
                    text = text.replace(m.group(0), m.group(0) + "\n        public static %sint ColorStateListItem_android_lStar = %s;" % (m.group(1) or "", m.group(2)))
                    with open(path, "w", encoding="utf-8") as out_f:
                        out_f.write(text)
    config = os.path.join(TEST_RES, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_assets=%s\n" % (ASSETS if os.path.isdir(ASSETS) else os.path.join(TARGET, "no-assets")))
        f.write("android_custom_package=%s\n" % PACKAGE)


SHADED = (b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"), (b"org.jetbrains.kotlin.com.intellij.", b"com.intellij.")


def unshade_class(data):
    """Rewrites the class file's constant-pool strings from the embeddable compiler's names to kotlin-compiler's."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in SHADED:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def parcelize_plugin():
    """kotlin-maven-plugin runs kotlin-compiler, whose IntelliJ classes are not relocated: unshade the plugin."""
    src = os.path.join(TARGET, "kotlin-plugins", "kotlin-parcelize-compiler.jar")
    dst = os.path.join(TARGET, "kotlin-plugins", "parcelize.jar")
    if not os.path.exists(src) or (os.path.exists(dst) and os.path.getmtime(dst) >= os.path.getmtime(src)):
        return
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w", zipfile.ZIP_DEFLATED) as zout:
        for entry in zin.infolist():
            data = zin.read(entry)
            zout.writestr(entry, unshade_class(data) if entry.filename.endswith(".class") else data)


def main():
    parcelize_plugin()
    link_sources()
    aars = unpack_aars()
    link_resources(aars)


if __name__ == "__main__":
    main()
