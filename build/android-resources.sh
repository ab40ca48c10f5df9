#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path, so this unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes in target/classes (test-only
# AARs in target/test-classes), and runs Debian's aapt once over the app's and every AAR's
# resources: it writes R.java for the app and each library package, and target/resources.ap_,
# which Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
X=$T/aar-x
rm -rf "$X" "$T/generated-sources/r" "$T/assets" "$T/res-fonts"
mkdir -p "$X" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets" "$T/res-fonts/font"

# Fonts: copies of fonts the machine has (fonts-dejavu-core and -extra), under the names the code uses.
F=/usr/share/fonts/truetype/dejavu
cp "$F/DejaVuSans.ttf" "$T/res-fonts/font/poppins_regular.ttf"
cp "$F/DejaVuSans-Bold.ttf" "$T/res-fonts/font/poppins_bold.ttf"
cp "$F/DejaVuSans-ExtraLight.ttf" "$T/res-fonts/font/poppins_light.ttf"
cp "$F/DejaVuSansCondensed.ttf" "$T/res-fonts/font/poppins_medium.ttf"

unpack_classes() { # aar-dir, class folder
    local d=$1 out=$2 j
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qq -o "$j" -d "$out" -x 'META-INF/*'
    done
    return 0
}

res_args=(-S src/main/res -S "$T/res-fonts")
packages=()
for aar in "$T"/aar/main/*.aar; do
    name=$(basename "$aar" .aar)
    d=$X/$name
    unzip -q -o "$aar" -d "$d"
    unpack_classes "$d" "$T/classes"
    if [ -d "$d/res" ]; then
        # aapt v1 refuses two aapt2-only forms: <id name=".."/> and a format on an android: attr.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        res_args+=(-S "$d/res")
    fi
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
done

# Test-only AARs (androidx.test:monitor and the like): classes only.
for aar in "$T"/aar/test/*.aar; do
    [ -f "$T/aar/main/$(basename "$aar")" ] && continue
    d=$X/test-$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    unpack_classes "$d" "$T/test-classes"
done

# aapt v1 needs every id that a layout names with @id/ declared before use: declare them all.
mkdir -p "$X/_ids/values"
{
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res "$X"/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u \
        | sed -E 's#.*#<item type="id" name="&"/>#'
    echo '</resources>'
} > "$X/_ids/values/ids.xml"

res_args+=(-S "$X/_ids")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res_args[@]}" -A "$T/assets" \
    --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"

echo "android_resource_apk=$(pwd)/$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
