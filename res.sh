#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars, puts its classes in target/classes,
# and links the app's resources with theirs: R classes in target/generated-sources/r and
# the resource apk that Robolectric loads in target/resources.ap_.
set -e
cd "$(dirname "$0")/target"
mkdir -p aar classes generated-sources/r
res=(-S ../src/main/res)
for aar in aars/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.constraintlayout.widget:androidx.core
