#!/usr/bin/env bash
# Android build step run by Maven (generate-sources): unpacks the AARs that Maven copied into
# target/aars (classes into target/classes, test AARs into target/test-classes), rewrites their
# res for Debian's aapt, and runs one aapt package that makes R for the app and for every library
# with resources, plus the resources .ap_ that Robolectric loads.
set -euo pipefail
base=$1; target=$2; framework=$3
x=$target/aar-x
mkdir -p "$x" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # aar, classes dir
    local aar=$1 dir=$2 d
    d=$x/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
        unzip -qo "$aar" -d "$d"
        [ -d "$d/res" ] && fix_res "$d/res"
    fi
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dir" -x 'META-INF/*' 2>/dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dir" -x 'META-INF/*' 2>/dev/null; done
    return 0
}

fix_res() { # what Debian's aapt (SDK 10 era) cannot read in newer AAR resources
    local res=$1
    find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$res" -path '*/values*/*.xml' -exec perl -0pi -e '
        s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
        s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;
        s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/<id name="([^"]*)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
        s/<dimen name="([^"]*)">([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
    ' {} +
    find "$res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
}

sources=(); packages=()
for aar in "$target"/aars/*.aar; do
    unpack "$aar" "$target/classes"
    d=$x/$(basename "$aar" .aar)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        sources+=(-S "$d/res")
        packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
    fi
done
for aar in "$target"/test-aars/*.aar; do
    unpack "$aar" "$target/test-classes"
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${sources[@]}" "${assets[@]}" \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"
