#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs:
# unzips the AARs, puts their classes on the class path, links all resources with Debian's aapt 10
# against framework-res.apk (API 29) into target/resources.ap_, writes the app R.java plus one small
# R.java per AAR package (lib_r.py), and Robolectric's com/android/tools/test_config.properties.
# Usage: aapt.sh <basedir> <app-package>
set -euo pipefail
BASE="$1"; APP_PKG="$2"
T="$BASE/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

command -v unzip >/dev/null || { echo "unzip missing: apt-get install unzip" >&2; exit 1; }

# Unzip each AAR into target/aar/<group.artifact-version>/ and put its classes on the class path:
# main AARs -> target/classes, test-only AARs (e.g. androidx.test:monitor) -> target/test-classes.
rm -rf "$T/aar" "$T/aar-test"; mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
for f in "$T"/aar-files/main/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
done
for f in "$T"/aar-files/all/*.aar; do
  if [ -f "$T/aar-files/main/$(basename "$f")" ]; then continue; fi
  tmp="$T/aar-test/$(basename "$f" .aar)"; mkdir -p "$tmp"
  unzip -qo "$f" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true   # exit 11: no libs/
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/test-classes"; fi
  done
done

# aapt 1 can't read some things that aapt2-era resources contain. Fix copies (never src/ or the Maven repo):
#  <id name="x"/>                      -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  <attr format="f" name="android:x"/> -> <attr name="android:x"/>     ("Attribute ... has already been defined")
#  <dimen name="x">30%</dimen>         -> <item name="x" type="dimen" format="fraction">30%</item>  ("Fraction types not allowed")
#  "@id/x" forward reference in XML    -> "@+id/x"                     ("No resource found that matches the given name")
rm -rf "$T/res-app"; cp -r "$BASE/src/main/res" "$T/res-app"
normalize() {
  find "$@" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  find "$@" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}
# framework-res.apk is API 29: resource dirs qualified for API 30+ (values-v31 uses @android:color/system_*)
# cannot link; drop them from the AAR copies (their base values/ stay).
find "$T/aar" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v[3-9][0-9].*' -exec rm -rf {} +
normalize "$T/res-app" $(find "$T/aar" -mindepth 2 -maxdepth 2 -type d -name res)

RES_ARGS=(-S "$T/res-app")
AAR_DIRS=()
for d in "$T"/aar/*/; do
  d="${d%/}"; AAR_DIRS+=("$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done

GEN="$T/generated-sources/r"
rm -rf "$GEN" "$T/r-txt"; mkdir -p "$GEN" "$T/r-txt" "$T/assets"
[ -d "$BASE/src/main/assets" ] && ASSETS="$BASE/src/main/assets" || ASSETS="$T/assets"
# app R.java + R.txt (all symbols, final ids) + compiled resources/manifest in resources.ap_
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -J "$GEN" \
  --output-text-symbols "$T/r-txt" \
  -F "$T/resources.ap_"
# the module R classes (lib_r.py) extend the app R's classes
sed -i 's/public static final class /public static class /' "$GEN/${APP_PKG//.//}/R.java"
# one R per library package, holding only the symbols of that library's R.txt
python3 "$BASE/src/build/lib_r.py" "$T/r-txt/R.txt" "$GEN" "$APP_PKG" "${AAR_DIRS[@]}"

CFG="$T/test-classes/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs -> $T/resources.ap_"
