#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AAR dependencies that
# maven-dependency-plugin copied, puts their classes.jar contents into target/classes, and runs
# Debian's aapt on the app's res/ and assets/ and every AAR's res/, making R.java for the app and
# each AAR package with resources, and the resource apk Robolectric loads.
# Usage: aapt.sh AAR_DIR CLASSES_DIR R_DIR RESOURCE_APK FRAMEWORK_RES_APK
set -euo pipefail
aar_dir=$1 classes=$2 r_dir=$3 apk=$4 framework=$5
res=(); pkgs=()
for aar in $(find "$aar_dir/files" -name '*.aar' | sort); do
  d="$aar_dir/unpacked/$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$classes" -x 'META-INF/*'; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$r_dir"
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$framework" -J "$r_dir" -F "$apk"
