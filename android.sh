#!/bin/bash
# Run by Maven before compiling: Maven puts no AAR on a class path, so this unpacks the AARs that
# it copied to target/aar, puts their classes on the class path (the test-only androidx.test ones
# on the test class path), runs Debian's aapt over src/main/res and every AAR's res/ to make the R
# classes and the resource package, and tells Robolectric where that package and the manifest are.
set -e
cd "$(dirname "$0")"
t="$PWD/target"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools"
rm -rf "$t/r"
res=() packages=()
for aar in "$t"/aar/*.aar; do
    d="${aar%.aar}"
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    case "$aar" in */androidx.test.*) out="$t/test-classes" ;; *) out="$t/classes" ;; esac
    (cd "$out" && jar xf "$d/classes.jar")
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$t/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$t/r" -F "$t/resources.ap_"
javac -nowarn -d "$t/classes" $(find "$t/r" -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
    > "$t/test-classes/com/android/tools/test_config.properties"
