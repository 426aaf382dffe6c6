#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes, their res/ beside),
# then makes R.java for every package that needs one and the resource APK that Robolectric reads, with Debian's aapt.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar-x" "$out/r-new"
mkdir -p "$out/aar-x" "$out/classes" "$out/r-new" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res_args=(-S src/main/res)
packages=(com.obledor.android.core com.ralderel.sdk.core app.res app.ids android.obledor.com.uicomponents.button android.ebankit.com.uicomponents.pickerView)
for aar in "$out"/aar/*.aar; do
  dir="$out/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out/classes" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" "META-INF/MANIFEST.MF" 2>/dev/null || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt2 wrote these values; Debian's aapt reads ids only as <item type="id">.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    # android:lStar is newer than Debian's framework-res (API 29): a local attr of the same R field name stands in.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^ca\.com\.melvono\.celero$' | paste -sd:)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I "$framework_res" -J "$out/r-new" --extra-packages "$extra" -F "$out/resources.ap_"
# Only R files that changed are replaced, so that an unchanged tree is not compiled again.
(cd "$out/r-new" && find . -name '*.java') | while read -r f; do
  cmp -s "$out/r-new/$f" "$out/generated-sources/r/$f" || { mkdir -p "$(dirname "$out/generated-sources/r/$f")"; cp "$out/r-new/$f" "$out/generated-sources/r/$f"; }
done
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=ca.com.melvono.celero
PROPS
