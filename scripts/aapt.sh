#!/usr/bin/env bash
# Build step (not a stand-in): unpacks the AARs that Maven resolved, puts their classes on the
# compile path and runs Debian's aapt over the app's and every library's resources, making R for
# each package and one resource APK (resources.ap_) for Robolectric. Runs in the build directory.
set -e
base=$1
mkdir -p aar generated-sources/r classes
for f in $(tr ':' ' ' < aars.txt); do
  case $f in *.aar)
    n=$(basename "$f" .aar); mkdir -p "aar/$n"; unzip -q -o "$f" -d "aar/$n"
    [ -f "aar/$n/classes.jar" ] && unzip -q -o "aar/$n/classes.jar" -d classes -x 'META-INF/*';;
  esac
done
S=; P=
for d in aar/*; do
  [ -d "$d/res" ] && S="$S -S $d/res"
  P="$P:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -J generated-sources/r -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" $S -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${P#:}" -F resources.ap_
