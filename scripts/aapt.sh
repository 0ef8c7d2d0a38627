#!/usr/bin/env bash
# Links the app's res with the res of its AARs through Debian's aapt (aapt1), writes R.java for the
# app and each library package, and the resource APK that Robolectric loads. It also puts the AARs'
# classes on the class path (target/classes, target/test-classes).
# Usage: aapt.sh <basedir> <build dir> <framework-res.apk>
set -euo pipefail
base=$1; out=$2; fw=$3
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw is missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack() { # zip dir
    mkdir -p "$2"
    if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

res_args=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && res_args+=(-S "$base/stubs/res")
pkgs=(io.rong.imkit)
for kind in main test; do
    classes="$out/classes"; [ $kind = test ] && classes="$out/test-classes"
    mkdir -p "$classes"
    for aar in "$out"/aar/$kind/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$out/aars/$name"
        if [ ! -d "$dir" ]; then
            unpack "$aar" "$dir"
            # aapt1 rejects some aapt2-era res
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
                -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
                -e 's|<attr format="[^"]*" name="(android:[^"]*)"\s*/>|<attr name="\1"/>|g' {} + 2>/dev/null || true
            find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} + 2>/dev/null || true
        fi
        [ -f "$dir/classes.jar" ] && unpack "$dir/classes.jar" "$classes"
        for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unpack "$jar" "$classes"; done
        if [ $kind = main ] && [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
            res_args+=(-S "$dir/res")
            pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
        fi
    done
done
rm -rf "$out/classes/META-INF"
mkdir -p "$out/generated-sources/aapt"
set -x
aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$base/src/main/AndroidManifest.xml" \
    "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -I "$fw" \
    -J "$out/generated-sources/aapt" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -F "$out/app.ap_"
