#!/usr/bin/env python3
"""The Android build steps that Maven does not do, run by pom.xml in generate-sources.

1. Copies the sources that compile (src/main/java and stubs/, less the files pom.xml keeps out)
   into target/src, the one source root of both compilers.
2. Unpacks each AAR that Maven copied to target/aars: its jars into target/classes, its res/
   rewritten for Debian's aapt (aapt1) into target/aar-res.
3. Runs aapt over src/main/res and the libraries' res: R.java for the app, with non-final nested
   classes, and a small R per library package whose nested classes extend the app's.
4. Merges the libraries' manifest components into target/merged/AndroidManifest.xml and writes
   com/android/tools/test_config.properties, through which Robolectric finds the app.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.renvinia.clzscanner"
ANDROID = "{http://schemas.android.com/apk/res/android}"
T = os.path.abspath("target")


def copy_sources(excluded):
    shutil.rmtree(f"{T}/src", ignore_errors=True)
    for root in ("src/main/java", "stubs"):
        for path in glob.glob(f"{root}/**/*.*", recursive=True):
            rel = os.path.relpath(path, root)
            if path.endswith((".kt", ".java")) and rel not in excluded:
                os.makedirs(os.path.dirname(f"{T}/src/{rel}"), exist_ok=True)
                shutil.copy(path, f"{T}/src/{rel}")


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def rewrite_values(text, known):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\">[^<]*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r"<attr format=\"[^\"]*\" (name=\"android:)", r"<attr \1", text)
    text = re.sub(r"(<attr name=\"android:\w+\")\s+format=\"[^\"]*\"", r"\1", text)
    # android: attrs newer than API 29: a styleable keeps its field name through a local attr.
    text = re.sub(r"<attr name=\"android:(\w+)\"",
                  lambda m: m.group(0) if m.group(1) in known else f'<attr format="reference|color|dimension|float|boolean|integer|string" name="android_{m.group(1)}"', text)
    text = re.sub(r"<item name=\"android:(\w+)\">[^<]*</item>",
                  lambda m: m.group(0) if m.group(1) in known else "", text)

    def dedupe(m):
        seen = set()

        def once(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r"<attr (?:format=\"[^\"]*\" )?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", once, m.group(0), flags=re.S)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)


def unpack_aars():
    known = framework_attrs()
    res_dirs, manifests = [], []
    os.makedirs(f"{T}/classes", exist_ok=True)
    for aar in sorted(glob.glob(f"{T}/aars/*.aar")):
        name = os.path.basename(aar)[:-4]
        out = f"{T}/aar/{name}"
        if not os.path.exists(f"{out}/.done"):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            subprocess.run(["unzip", "-qo", aar, "-d", out], check=True)
            for jar in [f"{out}/classes.jar"] + glob.glob(f"{out}/libs/*.jar"):
                if os.path.exists(jar):
                    subprocess.run(["unzip", "-qo", jar, "-d", f"{T}/classes", "-x", "META-INF/MANIFEST.MF"], check=True)
            open(f"{out}/.done", "w").close()
        manifests.append(f"{out}/AndroidManifest.xml")
        if os.path.isdir(f"{out}/res") and os.listdir(f"{out}/res"):
            res = f"{T}/aar-res/{name}"
            if not os.path.exists(f"{res}.done"):
                shutil.rmtree(res, ignore_errors=True)
                rewrite_res(f"{out}/res", res, known)
                open(f"{res}.done", "w").close()
            res_dirs.append(res)
    return res_dirs, manifests


def rewrite_res(src, dst, known):
    macros = {}
    for path in glob.glob(f"{src}/values*/*.xml"):
        macros.update(re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", open(path, encoding="utf-8").read()))
    for folder in os.listdir(src):
        version = re.search(r"-v(\d+)", folder)
        if version and int(version.group(1)) >= 30:
            continue
        for f in os.listdir(f"{src}/{folder}"):
            text = open(f"{src}/{folder}/{f}", "rb").read()
            if f.endswith(".xml"):
                text = text.decode("utf-8")
                text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
                if folder.startswith("values"):
                    text = rewrite_values(text, known)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"", lambda m: m.group(0) if m.group(1) in known else "", text)
                text = text.encode("utf-8")
            os.makedirs(f"{dst}/{folder}", exist_ok=True)
            open(f"{dst}/{folder}/{f}", "wb").write(text)


def merge_manifests(manifests):
    ET.register_namespace("android", ANDROID[1:-1])
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    app = ET.parse("src/main/AndroidManifest.xml")
    application = app.getroot().find("application")
    providers = {}
    packages = []
    for path in manifests:
        root = ET.fromstring(open(path, encoding="utf-8").read().replace("${applicationId}", PACKAGE))
        packages.append(root.get("package"))
        lib_app = root.find("application")
        for child in [] if lib_app is None else list(lib_app):
            name = child.get(ANDROID + "name")
            if child.tag == "provider" and name in providers:
                providers[name].extend(child)
                continue
            if child.tag == "provider":
                providers[name] = child
            application.append(child)
    os.makedirs(f"{T}/merged", exist_ok=True)
    app.write(f"{T}/merged/AndroidManifest.xml", encoding="utf-8", xml_declaration=True)
    return sorted(set(packages) - {PACKAGE, None})


def run_aapt(res_dirs, packages):
    gen = f"{T}/gen"
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", f"{T}/merged/AndroidManifest.xml", "-I", FRAMEWORK, "-S", "src/main/res"]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-J", gen, "-F", f"{T}/resources.ap_"]
    subprocess.run(command, check=True)
    r_java = open(f"{gen}/{PACKAGE.replace('.', '/')}/R.java").read()
    r_java = r_java.replace("public static final class", "public static class")
    types = re.findall(r"public static class (\w+)", r_java)
    os.makedirs(f"{T}/src/{PACKAGE.replace('.', '/')}", exist_ok=True)
    open(f"{T}/src/{PACKAGE.replace('.', '/')}/R.java", "w").write(r_java)
    for package in packages:
        body = "".join(f"    public static final class {t} extends {PACKAGE}.R.{t} {{}}\n" for t in types)
        os.makedirs(f"{T}/src/{package.replace('.', '/')}", exist_ok=True)
        open(f"{T}/src/{package.replace('.', '/')}/R.java", "w").write(
            f"package {package};\n\npublic final class R {{\n{body}}}\n")


def main():
    copy_sources(set(sys.argv[1].split()) if len(sys.argv) > 1 else set())
    res_dirs, manifests = unpack_aars()
    packages = merge_manifests(manifests)
    run_aapt(res_dirs, packages)
    os.makedirs(f"{T}/classes/com/android/tools", exist_ok=True)
    open(f"{T}/classes/com/android/tools/test_config.properties", "w").write(
        f"android_resource_apk={T}/resources.ap_\nandroid_merged_manifest={T}/merged/AndroidManifest.xml\n"
        f"android_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    main()
