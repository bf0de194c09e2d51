#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars and builds the resources apk and every R
# class with Debian's aapt. Arguments: the manifest package, then the code's R packages (a:b:c).
set -euo pipefail
cd "$(dirname "$0")"
app_package=$1 r_packages=$2
out=target
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/aar"
res_args=() extra=$r_packages
unpack() { # aar, classes folder
  local dir="$out/aar/$(basename "$1" .aar)"
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$OLDPWD/$1")
  for jarfile in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jarfile ]] && (cd "$2" && jar xf "$OLDPWD/$jarfile")
  done
  rm -rf "$2/META-INF"
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    res_args+=(-S "$dir/res")
    extra+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
}
for aar in "$out"/aars/main/*.aar; do [[ -f $aar ]] && unpack "$aar" "$out/classes"; done
for aar in "$out"/aars/test/*.aar; do [[ -f $aar ]] && unpack "$aar" "$out/test-classes"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" --custom-package "$app_package" --extra-packages "$extra" \
  -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=$app_package
PROPS
