#!/bin/bash
# Unpacks the AndroidX/Material AARs copied to target/aars: their classes go into
# target/classes, their res/ is rewritten for Debian's aapt (v1) and compiled with the
# app's own res/ into target/resources.ap_ and the R classes of every package; then
# writes the file through which Robolectric finds those resources.
set -e
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
pkgs=()
res=(-S src/main/res)
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/"@id\//"@+id\//g' \
      -e 's/\(<attr name="android:[^"]*"\)[[:space:]]*format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*"[[:space:]]*\(name="android:[^"]*"\)/<attr \1/g' {} +
    res+=(-S "$d/res")
  fi
done
# the data-binding stand-in in stubs/ reads its view tag id from its own R
pkgs+=(androidx.databinding.library)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=yt.music.player.app.mp3.lyrics.app
PROPS
