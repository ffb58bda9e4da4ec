#!/bin/bash
# Unpacks the AARs Maven copied (classes onto the class path, res/ for aapt) and runs Debian's aapt:
# R for the app and each AAR package, and the compiled resources Robolectric loads.
set -e
target="$1"; framework="$2"
base="$(cd "$target/.." && pwd)"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/assets"
resargs=(); packages=()
for aar in "$target"/aars/*.aar; do
  name="$(basename "$aar" .aar)"; dir="$target/aars-unpacked/$name"
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; fi
  # androidx.test:monitor only serves the tests
  if [ "$name" = androidx.test.monitor ]; then out="$target/test-classes"; else out="$target/classes"; fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$name" != androidx.test.monitor ]; then
    resargs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resargs[@]}" ${extra:+--extra-packages "$extra"} -I "$framework" -F "$target/resources.ap_"
