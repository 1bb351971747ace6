#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# has copied every AAR file to target/aars/{main,test}/<artifactId>-<version>.aar.
#   0. unzips each AAR into target/aars/{main,test}/<artifactId>-<version>/
#   1. puts each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs)
#      or target/test-classes (test AARs: androidx.test:monitor, ...)
#   2. aapt2 compile (app res + each AAR's res) and aapt2 link: R.java for the app
#      and every library package, and the binary resource apk target/resources.ap_
#   3. writes com/android/tools/test_config.properties for Robolectric
# Usage: android-prep.sh <basedir> <build-dir> <app-package> [extra R package ...]
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
mkdir -p "$2"
TARGET=$(cd "$2" && pwd)
APP_PKG=$3
shift 3

FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
GEN=$TARGET/generated-sources/aapt
FLAT=$TARGET/aapt2-compiled
APK=$TARGET/resources.ap_

command -v aapt2 >/dev/null || { echo "android-prep: aapt2 not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

# ---- 0. unzip the AARs (target/aars is emptied by maven-clean-plugin each build) ----
for aar in "$TARGET"/aars/*/*.aar; do
  [ -f "$aar" ] || continue
  dir=${aar%.aar}
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
done

# ---- 1. AAR classes onto the class path ------------------------------------------
extract_classes() {   # <aar-root> <dest>
  local root=$1 dest=$2 d j
  [ -d "$root" ] || return 0
  mkdir -p "$dest"
  for d in "$root"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$dest" 2>/dev/null; fi
    done
  done
}
extract_classes "$TARGET/aars/main" "$TARGET/classes"
extract_classes "$TARGET/aars/test" "$TARGET/test-classes"

# ---- 2. resources: aapt2 compile + link --------------------------------------------
rm -rf "$FLAT"; mkdir -p "$FLAT"
overlays=()   # -R: overlay semantics, the LAST one wins -> libraries first, app last
pkgs=("$@")   # packages of the app's own code that read R under another name
for d in "$TARGET"/aars/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z=$FLAT/$(basename "$d").zip
    aapt2 compile --dir "$d/res" -o "$z"
    overlays+=(-R "$z")
  fi
  # every library whose code may use its own R class (R.txt non-empty or has res)
  if { [ -s "$d/R.txt" ] || [ -d "$d/res" ]; } && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); fi
  fi
done
aapt2 compile --dir "$APP_RES" -o "$FLAT/app.zip"
overlays+=(-R "$FLAT/app.zip")

extra_args=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")

rm -rf "$GEN"; mkdir -p "$GEN"
aapt2 link -o "$APK" \
  --manifest "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  --auto-add-overlay \
  "${overlays[@]}" \
  "${asset_args[@]}" \
  --java "$GEN" \
  "${extra_args[@]}" \
  --output-text-symbols "$TARGET/R.txt"

# ---- 3. Robolectric: binary resources from the apk ---------------------------------
CFG=$TARGET/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$CFG")"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$APK"
  echo "android_custom_package=$APP_PKG"
  if [ -d "$APP_ASSETS" ]; then echo "android_merged_assets=$APP_ASSETS"; fi
} > "$CFG"

echo "android-prep: $(( ${#overlays[@]} / 2 )) res inputs, R.java for $APP_PKG + ${#pkgs[@]} library packages -> $APK"
