#!/usr/bin/env bash
# Packages the app's resources with Debian's aapt (v1) into target/resources.ap_, which
# Robolectric loads, and generates the R classes of the AndroidX libraries.
# Run by Maven in generate-sources, after the AARs were copied to target/aars/{main,test}.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
rm -rf "$gen" "$target/aars/x"
mkdir -p "$gen" "$target/aars/x" "$target/classes" "$target/test-classes"

res_args=()
packages=()
for aar in "$target"/aars/main/*.aar "$target"/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aars/x/$name
    unzip -q -o "$aar" -d "$dir"
    # Library classes go where javac and surefire find them: main AARs beside the app's classes,
    # Robolectric's own test AARs beside the tests.
    out=$target/classes
    case $aar in */aars/test/*) out=$target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    # Material is used for its classes only: aapt v1 cannot compile its resources.
    case $name in material-*|monitor-*|espresso-*) continue ;; esac
    if [ -d "$dir/res" ]; then
        # aapt v1 does not know <id name=".."/> nor the API 31 attribute android:lStar.
        find "$dir/res" -name '*.xml' -exec sed -i \
            -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
            -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' {} +
        res_args+=(-S "$dir/res")
    fi
    # The app's R and androidx.fragment's R are committed; every other library with resources
    # gets its own R from this table.
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.fragment ]; then
        packages+=("$pkg")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res_args[@]}" -A src/main/assets \
    -F "$target/resources.ap_" -m -J "$gen" --extra-packages "$extra"
rm -rf "$gen/com/norrara"

# aapt v1 must give attr type id 0x01, but the committed R.java has anim at 0x01 and attr at
# 0x03: anim was built at 0x03 (public.xml), and the two are swapped back here.
java build/SwapTypeIds.java "$target/resources.ap_" "$gen"
