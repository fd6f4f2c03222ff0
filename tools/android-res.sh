#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
#  1. explode the AARs that maven-dependency-plugin copied to target/aars/{main,test}; their
#     classes.jar go to target/classes (test-only AARs: target/test-classes)
#  2. compile the app's res/ together with every AAR's res/ with Debian's aapt (v1) into the
#     resource apk that Robolectric's binary resource mode loads
#  3. R.java for the app package and for every AAR package, from aapt's R.txt (tools/GenR.java)
#  4. a merged manifest (tools/MergeManifest.java) and com/android/tools/test_config.properties
# usage: android-res.sh <basedir> <build dir>
set -euo pipefail
shopt -s nullglob
base=$1; target=$2
# aapt 10 cannot read API 35's resources.arsc (sparse entries); android-all 14 (API 34) it can,
# copied here by maven-dependency-plugin. FW_API: resource folders above it (-v35...) are dropped.
FW=${ANDROID_FRAMEWORK_RES:-$target/android/android-all-14.jar}
FW_API=${ANDROID_FRAMEWORK_API:-34}
manifest=$base/src/main/AndroidManifest.xml
out=$target/android; gen=$target/generated-sources/r
mkdir -p "$out" "$gen" "$target/test-classes/com/android/tools"

explode() { # $1 = aar file; returns 1 if it was exploded before
  local d=${1%.aar}
  if [ -d "$d" ] && [ ! "$1" -nt "$d" ]; then return 1; fi
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  if [ -d "$d/res" ]; then fixres+=("$d/res"); fi
  touch "$d"
}
classes_into() { # $1 = exploded aar dir, $2 = class output dir
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -d "$2" || [ $? -le 1 ]; }
  done
  return 0
}
mkdir -p "$target/classes" "$target/test-classes"
fixres=()
for a in "$target"/aars/main/*.aar; do
  if explode "$a" || [ ! -f "$target/classes/.aars-unpacked" ]; then classes_into "${a%.aar}" "$target/classes"; fi
done
for a in "$target"/aars/test/*.aar; do
  [ -f "$target/aars/main/$(basename "$a")" ] && continue   # main AARs are already on the test class path
  if explode "$a" || [ ! -f "$target/test-classes/.aars-unpacked" ]; then classes_into "${a%.aar}" "$target/test-classes"; fi
done
touch "$target/classes/.aars-unpacked" "$target/test-classes/.aars-unpacked"

# aapt2-only syntax in AAR resources -> aapt v1 syntax (only for freshly exploded AARs)
if [ ${#fixres[@]} -gt 0 ]; then java "$base/tools/FixAarRes.java" "$FW_API" "${fixres[@]}"; fi

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
app_pkg=$(pkg_of "$manifest")

res_args=(-S "$base/src/main/res")
rpkgs=()
# test-only AARs too: the resource apk only serves Robolectric, and their manifests use their resources
for aar in "$target"/aars/main/*/ "$target"/aars/test/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  p=$(pkg_of "$aar/AndroidManifest.xml")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  # a package needs an R class if the library has resources (R.txt non-empty)
  if [ -s "$aar/R.txt" ]; then rpkgs+=("$p=$aar/R.txt"); fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

# skip aapt + R generation when no input is newer than the last resource apk
stamp=$out/resources.ap_
if [ -f "$stamp" ] && [ -f "$out/R.txt" ] && [ -z "$(find "$base/src/main/res" "$manifest" "$base/tools" "$target/aars" "${assets[@]:1}" -newer "$stamp" -print -quit)" ]; then
  skip_aapt=1
fi
if [ -z "${skip_aapt:-}" ]; then
# merged manifest: app + every AAR manifest (main and test AARs: ui-test-manifest's ComponentActivity,
# androidx.startup's InitializationProvider...). In binary resource mode Robolectric takes the
# components from the manifest inside the resource apk, so aapt must compile the merged one.
libmanifests=()
for m in "$target"/aars/main/*/AndroidManifest.xml "$target"/aars/test/*/AndroidManifest.xml; do libmanifests+=("$m"); done
java "$base/tools/MergeManifest.java" "$out/AndroidManifest.xml" "$manifest" "${libmanifests[@]}"

# aapt writes R.txt (--output-text-symbols) only together with R.java (-J); that R.java is not used
rm -rf "$out/R.txt" "$out/aapt-r"; mkdir -p "$out/aapt-r"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$out/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$FW" -J "$out/aapt-r" --output-text-symbols "$out" \
  -F "$out/resources.ap_"

# R classes: the app's with every symbol, each library's with its own symbols (ids from the final table)
rm -rf "$gen"; mkdir -p "$gen"
# the older app's package and its in-tree libraries (com/alvenia, the consent SDK's com/lansano) read the same table
for p in com.dorsazo.bbw.bbw_mobile_application com.alvenia.libs.widgets formui com.lansano.otpublishers.headless; do rpkgs+=("$p=$out/R.txt"); done
java "$base/tools/GenR.java" "$gen" "$out/R.txt" "$app_pkg" "${rpkgs[@]}"
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$out/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "aapt: $((${#res_args[@]} / 2)) res folders, R classes for $app_pkg and ${#rpkgs[@]} AARs"
