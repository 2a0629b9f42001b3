#!/usr/bin/env bash
# Does for the build what Maven can't do with the support library's AARs (copied to target/aar):
# merges the classes of all of them into target/android/classes, for javac and the tests, and has
# Debian's aapt link the test-side host app's resources with theirs into target/android/resources.apk
# and the R classes in target/android/gen.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/android
rm -rf "$out"
mkdir -p "$out/classes" "$out/gen"
res=()
packages=()
for aar in target/aar/*.aar; do
    dir="$out/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$out/classes"
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m -M src/test/AndroidManifest.xml -S src/test/res "${res[@]}" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/gen" -F "$out/resources.apk"
