#!/usr/bin/env bash
# Links src/main/res with every AAR's res/ through Debian's aapt 1, under the example host's merged
# manifest (example/AndroidManifest.xml, which Robolectric reads): writes R.java for the project and
# each AAR package, the resource apk, and the test_config.properties Robolectric reads it from.
# usage: link-res.sh <basedir> <targetdir> <aar-res-dir> <r-output-dir>
set -euo pipefail
base=$1 target=$2 aarres=$3 rdir=$4
fw=/usr/share/android-framework-res/framework-res.apk
args=() pkgs=()
for lib in "$aarres"/*/; do
  # support-compat is there for ARouter's ActivityCompat only; androidx core redeclares its resources
  case "$lib" in */support-compat-*) continue ;; esac
  [ -d "$lib/res" ] && args+=(-S "$lib/res")
  if [ -f "$lib/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
rm -rf "$rdir"; mkdir -p "$rdir" "$target/test-config/com/android/tools"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/example/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" -I "$fw" --extra-packages "$extra" \
  -J "$rdir" -F "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/example/AndroidManifest.xml
android_custom_package=com.dornevia.elrivik
PROPS
# fixres.py drops android:lStar (API 31), but androidx.core's code reads
# R.styleable.ColorStateListItem_android_lStar: alias it to the library attribute lStar's index.
find "$rdir" -name R.java -exec sed -i \
  's/^\( *public static final int ColorStateListItem_lStar = \)\([0-9]*\);/&\n        public static final int ColorStateListItem_android_lStar = \2;/' {} +
