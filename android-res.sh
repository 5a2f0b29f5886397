#!/usr/bin/env bash
# Run by Maven (pom.xml) after it lists the AARs in target/aars.txt: their classes go into
# target/classes, their res/ is rewritten for Debian's aapt 1 and compiled with src/main/res into
# target/app.ap_ (read by Robolectric) and R for the app and each library package.
set -e
cd "$(dirname "$0")"
T=target; R=$T/generated-sources/r
rm -rf $T/aar $R; mkdir -p $T/aar $R $T/classes/com/android/tools
res=(-S src/main/res); pkgs=()
for aar in $(tr ':' ' ' < $T/aars.txt); do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    [ -d "$d/res" ] || continue
    find "$d/res" -maxdepth 1 -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -r {} +
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e '/<attr[^>]*name="android:/s/ format="[^"]*"//' \
        -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $R \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/app.ap_
echo "android_resource_apk=$PWD/$T/app.ap_" > $T/classes/com/android/tools/test_config.properties
