#!/bin/bash
# Unpacks the AARs that Maven copied (target/aars-main, target/aars-test), merges their classes
# into target/classes (test-only ones into target/test-classes), and has Debian's aapt make the R
# classes of the app and the libraries, and the resource package that Robolectric loads.
set -e
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=()
pkgs=""
for kind in main test; do
    for a in $T/aars-$kind/*.aar; do
        [ -e "$a" ] || continue
        d=$T/aar/$(basename "$a" .aar)
        unzip -qo "$a" -d "$d"
        out=$T/classes
        [ $kind = test ] && out=$T/test-classes
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
        if [ $kind = main ] && [ -s "$d/R.txt" ]; then
            [ -d "$d/res" ] && res+=(-S "$d/res")
            pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ -S src/main/res "${res[@]}" \
    --extra-packages "${pkgs#:}"
