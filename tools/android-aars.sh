#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has copied
# every AAR of the resolved tree into target/aar (main) and target/aar-test (test-only).
#  1. explodes each AAR, unzips its classes.jar + libs/*.jar into target/classes
#     (test-only AARs into target/test-classes) -> on the compile and test class path;
#  2. patches AAR res for aapt v1 (they are built with aapt2);
#  3. runs Debian's aapt (v1) once: R.java for the app AND every library package (final ints),
#     and the binary resource apk;
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
# Usage: android-aars.sh <basedir> <build-dir>
set -euo pipefail
BASE=$1; OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets; [ -d "$ASSETS" ] || ASSETS=$OUT/no-assets
EXPLODED=$OUT/aar-exploded
R_SRC=$OUT/generated-sources/r
CFG=$OUT/generated-test-resources/robolectric/com/android/tools

command -v aapt  >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$EXPLODED" "$OUT/classes" "$OUT/test-classes" "$R_SRC" "$CFG"

res_args=(-S "$APP_RES")   # first -S wins: app resources override library ones
pkgs=(com.norlemex)   # the app also has an R under com.norlemex (com.norlemex.view.DialogLoading)

explode() {   # $1 = aar file, $2 = class output dir
  local aar=$1 classes=$2 d j
  d=$EXPLODED/$(basename "$aar" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$classes"
    done
    if [ -d "$d/res" ]; then
      # aapt v1 compatibility fixes:
      #  <id name="x"/>                          -> <item type="id" name="x"/>
      #  <attr format="float" name="android:x"/> -> <attr name="android:x"/> (no re-typing framework attrs)
      #  <attr name="android:lStar"/> (API 31, core >= 1.7; not in API-29 framework-res) -> a local attr
      #     named android_lStar, so R.styleable.ColorStateListItem_android_lStar still exists
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g' {} +
      #  forward references "@id/x" (aapt2 creates them, aapt v1 does not) -> "@+id/x"
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      #  support library (earlier version) beside androidx.core: both define the font attrs with
      #  enum values, which aapt v1 rejects as a second definition -> the support copy only refers
      #  to them: <attr name="fontStyle">...</attr> -> <attr name="fontStyle"/>
      case $(basename "$d") in com.android.support.*)
        find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
          's#<attr(?: format="[^"]*")? name="(font[^"]*)">.*?</attr>#<attr name="$1"/>#gs' {} + ;;
      esac
    fi
    touch "$d"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}

shopt -s nullglob
for aar in "$OUT"/aar/*.aar;      do explode "$aar" "$OUT/classes"; done
for aar in "$OUT"/aar-test/*.aar; do explode "$aar" "$OUT/test-classes"; done

extra=$(IFS=:; echo "${pkgs[*]-}")
mkdir -p "$ASSETS"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" -A "$ASSETS" \
  -J "$R_SRC" ${extra:+--extra-packages "$extra"} \
  -F "$OUT/resources.ap_"
# the app's Manifest.java (its permission constant) is committed in src/main/java
rm -f "$R_SRC/com/norlemex/estore/Manifest.java"

cat > "$CFG/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
P
echo "android-aars.sh: ${#pkgs[@]} AAR resource dirs merged by aapt; R for: $extra"
