#!/bin/sh
# Run by Maven (generate-sources) from the project folder: unpacks the AARs that Maven copied to
# target/aar (classes into target/classes, resources to aapt), builds the SQLite asset from its SQL
# text, links the resources with Debian's aapt into R.java and the resource apk, and tells
# Robolectric where that apk and the manifest are.
set -e
T=target
rm -rf $T/aar-x $T/assets
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/assets $T/test-classes/com/android/tools
cp -r src/main/assets/. $T/assets/
sqlite3 $T/assets/belgdriver.sql < src/main/sql/belgdriver.sql
res="" pkgs=""
for aar in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
    if [ -d "$d/res" ]; then
        # aapt v1 reads <item type="id"/>, not aapt2's <id/>
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res="$res -S $d/res"
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -A $T/assets \
    -J $T/generated-sources/r --extra-packages "${pkgs#:}" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.test.theory.belgiquepermis
PROPS
