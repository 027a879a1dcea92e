#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes), and generates R.java and $T/resources.ap_ with Debian's aapt.
set -e
cd "$(dirname "$0")"
T="${1:-$PWD/target}"
mkdir -p $T/classes $T/generated-sources/r
# AARs built against the old support library are pointed at androidx by the real Jetifier, once
if [ ! -f $T/aar/.jetified ]; then
  mkdir -p $T/jetified && java -cp "$T/jetifier/*" Jetify.java $T/aar $T/jetified && cp $T/jetified/*.aar $T/aar/ && touch $T/aar/.jetified
fi
S=(); PK="com.mb.adsdk:com.umeng"
for a in $T/aar/*.aar; do
  d="${a%.aar}"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    # aapt (v1) knows <item type="id"/> but not the <id/> shorthand
    # and it refuses a format on a framework attribute inside a declare-styleable
    [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E -e 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"/>#<attr name="\1"/>#g' {} +
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S+=(-S "$d/res"); PK="$PK:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$PK" -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.xy.intact\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/classes/com/android/tools/test_config.properties
