#!/bin/bash
# Compiles Android resources with Debian's aapt (v1): R.java for the app and for every AAR's package,
# a resources .ap_ for Robolectric, and com/android/tools/test_config.properties.
# usage: aapt.sh <target dir> <framework-res.apk>
set -euo pipefail
T=$(cd "$1" && pwd)
FW=$2
BASE=$(pwd)
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$T/generated-sources/aapt
FILTERED=$T/aar-res
rm -rf "$GEN" "$FILTERED" "$T/aar"; mkdir -p "$GEN" "$FILTERED" "$T/aar" "$T/classes" "$T/test-classes"
# unpack each AAR; its classes.jar (and libs/*.jar) go into target/classes, which Maven puts on the
# compile and test class path; test-only AARs (androidx.test:monitor from Robolectric) into target/test-classes
unpack() { # <aar> <classes dir>
  local aar=$1 out=$2 dir="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$dir"; (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
  done
  return 0
}
for a in "$T"/aar-files/main/*.aar; do [ -f "$a" ] && unpack "$a" "$T/classes"; done
for a in "$T"/aar-files/test/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes"; done
S_ARGS=()
[ -d "$BASE/src/main/res" ] && S_ARGS+=(-S "$BASE/src/main/res")
PKGS=()
for d in "$T"/aar/*/; do
  name=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$FILTERED/$name"
    S_ARGS+=(-S "$FILTERED/$name")
  fi
done
# aapt v1 (framework API 29) rejects aapt2-only syntax and newer framework attributes: rewrite the copies
aapt dump resources "$FW" 2>/dev/null | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' | sed 's#.*/##' | sort -u > "$T/framework-attrs.txt"
python3 "$BASE/src/build/aapt_filter.py" "$FILTERED" "$T/framework-attrs.txt"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -v '^com\.app\.main$' | paste -sd: -)
echo "$EXTRA" > "$T/extra-packages.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${S_ARGS[@]}" -I "$FW" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
python3 "$BASE/src/build/aapt_filter.py" --patch-r "$FILTERED/styleable-aliases.txt" "$GEN"
mkdir -p "$T/test-classes/com/android/tools"
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | sed 's/package="\(.*\)"/\1/')
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, resources at $T/resources.ap_"
