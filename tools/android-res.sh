#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (run by exec-maven-plugin in generate-sources).
#
# usage: tools/android-res.sh BASEDIR BUILDDIR
#   reads  BUILDDIR/android/aars-main.txt   AAR files, compile scope (dependency:build-classpath, includeTypes=aar)
#          BUILDDIR/android/aars-test.txt   AAR files, test scope
#          BUILDDIR/android/framework-34/{AndroidManifest.xml,resources.arsc}  (dependency:unpack of
#                                           org.robolectric:android-all:14-robolectric-10818077)
#   does   1. unpack each AAR to BUILDDIR/android/aar/NAME/ and pass its res/ once through tools/res-compat.py
#          2. extract each AAR's classes.jar (+ libs/*.jar) into BUILDDIR/classes (test-only AARs:
#             BUILDDIR/test-classes): the output folders are always on the class path of kotlinc, javac, surefire
#          3. merge the AARs' manifests into the app's (tools/merge-manifest.py) -> BUILDDIR/android/AndroidManifest.xml
#          4. aapt package (-M merged manifest): app res first (highest priority), then each AAR's res in dependency order,
#             --auto-add-overlay -> the app's R.java + R.txt; then tools/lib-r.py writes an R.java for each
#             AAR's manifest package (its R.txt symbols) -> BUILDDIR/generated-sources/r,
#                compiled resources BUILDDIR/android/resources.ap_
#          5. write BUILDDIR/test-classes/com/android/tools/test_config.properties (Robolectric binary resources)
# env:   AAPT (default aapt), ANDROID_FRAMEWORK_RES + ANDROID_FRAMEWORK_API (default: the API 34 framework
#        cut from android-all 14; Debian's /usr/share/android-framework-res/framework-res.apk is API 29)
# needs: bash, unzip, zip (or the JDK's jar), python3, aapt (Debian package aapt)
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$(mkdir -p "$2" && cd "$2" && pwd)
TOOLS=$(cd "$(dirname "$0")" && pwd)
A=$T/android; mkdir -p "$A/aar" "$T/classes" "$T/test-classes"
AAPT=${AAPT:-aapt}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v "$AAPT" >/dev/null || { echo "android-res.sh: $AAPT not found (apt-get install aapt)" >&2; exit 1; }

# ---- framework resources to link against (aapt -I) ----
if [ -n "${ANDROID_FRAMEWORK_RES:-}" ]; then
  FRAMEWORK=$ANDROID_FRAMEWORK_RES; FRAMEWORK_API=${ANDROID_FRAMEWORK_API:-29}
else
  # aapt (Android 10) reads android-all 14's resources.arsc, not 15's (newer chunk format), and not the jar itself
  F=$A/framework-34
  [ -f "$F/resources.arsc" ] || { echo "android-res.sh: $F/resources.arsc missing (dependency:unpack framework-res)" >&2; exit 1; }
  FRAMEWORK=$A/framework-34.apk; FRAMEWORK_API=34
  if [ ! -f "$FRAMEWORK" ] || [ "$F/resources.arsc" -nt "$FRAMEWORK" ]; then
    rm -f "$FRAMEWORK"
    if command -v zip >/dev/null; then (cd "$F" && zip -q -0 "$FRAMEWORK" AndroidManifest.xml resources.arsc)
    else (cd "$F" && jar --create --no-manifest --no-compress --file "$FRAMEWORK" AndroidManifest.xml resources.arsc); fi
  fi
fi
# public framework resources (type/name), for tools/res-compat.py; redo all unpacking when the framework changes
PUBLIC=$A/framework-public.txt
if [ ! -s "$PUBLIC" ] || [ "$FRAMEWORK" -nt "$PUBLIC" ] || [ "$(cat "$A/framework.id" 2>/dev/null)" != "$FRAMEWORK $FRAMEWORK_API" ]; then
  "$AAPT" dump resources "$FRAMEWORK" 2>/dev/null \
    | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\): flags=0x4.*/\1/p' > "$PUBLIC"
  echo "$FRAMEWORK $FRAMEWORK_API" > "$A/framework.id"; rm -rf "$A/aar"; mkdir -p "$A/aar"
fi

split() { if [ -s "$1" ]; then tr ':' '\n' < "$1" | sed '/^$/d'; fi; }

unpack() {   # $1 = aar file -> prints its unpack folder
  local aar=$1 dir
  dir=$A/aar/$(basename "$aar" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    # AAR res/ is written for aapt2 (macros, <id>, forward @id refs...): make it acceptable to aapt
    if [ -d "$dir/res" ]; then python3 "$TOOLS/res-compat.py" "$dir/res" "$PUBLIC" "$FRAMEWORK_API" >&2; fi
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

extract_classes() {  # $1 = unpack folder, $2 = class folder
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    # -u: only newer/missing files, so a rebuild costs little (exit 1 = warnings only)
    unzip -q -u -o "$j" -d "$2" || [ $? -eq 1 ]
  done
}

declare -A MAIN=()
RES_ARGS=(); PKGS=()
APP_PKG=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
while read -r aar; do
  MAIN[$aar]=1
  d=$(unpack "$aar")
  extract_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # every library gets an R class (AAR classes.jar files do not contain their own R)
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then
    if [ -f "$d/R.txt" ]; then PKGS+=("$p=$d/R.txt"); else PKGS+=("$p="); fi
  fi
done < <(split "$A/aars-main.txt")
while read -r aar; do
  [ -n "${MAIN[$aar]:-}" ] && continue
  d=$(unpack "$aar"); extract_classes "$d" "$T/test-classes"
done < <(split "$A/aars-test.txt")

# ---- merged manifest: Robolectric's PackageManager reads the BINARY manifest inside resources.ap_,
#      so aapt must compile the merged one (library <provider>/<service>/<receiver>, permissions) ----
LIB_MANIFESTS=()
while read -r aar; do LIB_MANIFESTS+=("$A/aar/$(basename "$aar" .aar)/AndroidManifest.xml"); done < <(split "$A/aars-main.txt")
python3 "$TOOLS/merge-manifest.py" "$MANIFEST" "$A/AndroidManifest.xml.new" "${LIB_MANIFESTS[@]}"
if cmp -s "$A/AndroidManifest.xml.new" "$A/AndroidManifest.xml"; then rm "$A/AndroidManifest.xml.new"
else mv "$A/AndroidManifest.xml.new" "$A/AndroidManifest.xml"; fi
MERGED=$A/AndroidManifest.xml

# ---- aapt, unless its output is newer than every input ----
AP=$A/resources.ap_; GEN=$T/generated-sources/r
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
stale=1
if [ -f "$AP" ] && [ -d "$GEN" ]; then
  newer=$(find "$MERGED" "$BASE/src/main/res" "${ASSETS[@]:1}" "$A/aars-main.txt" "$FRAMEWORK" -newer "$AP" -print -quit 2>/dev/null)
  [ -z "$newer" ] && stale=0
fi
if [ $stale = 1 ]; then
  rm -rf "$GEN"; mkdir -p "$GEN"
  # aapt prints "ResourceType W ..." lines for chunks of the API 34 table that it does not know: harmless
  "$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MERGED" -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -I "$FRAMEWORK" --output-text-symbols "$A" \
    -J "$GEN" -F "$AP.tmp" 2> >(grep -v '^ResourceType W ' >&2)
  # library R classes: each with its own symbols (AAR R.txt), values from the app table
  python3 "$TOOLS/lib-r.py" "$A/R.txt" "$GEN" "${PKGS[@]}"
  mv "$AP.tmp" "$AP"
  echo "android-res.sh: aapt linked app + $(( ${#RES_ARGS[@]} / 2 )) AAR res folders against API $FRAMEWORK_API; R for ${#PKGS[@]} library packages"
else
  echo "android-res.sh: resources up to date"
fi

# Robolectric (binary resource mode) reads these three keys (org.robolectric.internal.DefaultManifestFactory);
# android_merged_assets is not read by 4.18.1: assets come from the resource apk (aapt -A)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$AP
android_merged_manifest=$A/AndroidManifest.xml
android_custom_package=$APP_PKG
EOF
