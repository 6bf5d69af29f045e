#!/usr/bin/env bash
# Links the app's res with the res of every AAR (extracted to <target>/aar/*/ by aar-extract.groovy)
# using aapt 1 (Debian package 'aapt'), writes R.java for the app package and every AAR package,
# <target>/resources.ap_, and Robolectric's com/android/tools/test_config.properties.
# usage: aapt-link.sh <src/main dir> <target dir> <app package> <framework: dir with resources.arsc+AndroidManifest.xml, or an .apk/.jar>
#        [<the program's other R packages, colon-separated: the packages whose R its code imports>]
# aapt 1 (Debian 1:10.0.0+r36) links against android-all 14's resources (lStar etc.); it cannot read 15's, nor does
# Debian's framework-res.apk (API 29) have android:lStar.
set -euo pipefail
SRC=$1; OUT=$2; PKG=$3; FRAMEWORK=$4; OWN=${5:-}
AAPT=${AAPT:-aapt}
GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/merged-assets" "$OUT/test-classes/com/android/tools"
# (aapt2-only syntax in the AARs' res was rewritten by aar-extract.groovy)
res=(-S "$SRC/res")
pkgs=(${OWN//:/ })
for d in "$OUT"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  # a library needs its own R class when it has symbols (R.txt non-empty)
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$SRC/assets" ] && assets=(-A "$SRC/assets")
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$SRC/AndroidManifest.xml" -I "$FRAMEWORK" "${res[@]}" "${assets[@]}" \
  --custom-package "$PKG" ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$OUT/resources.ap_" ${AAPT_EXTRA_ARGS:-}
set +x
# styleable indexes of android:lStar, which aar-extract.groovy made a local attr (framework-res.apk is API 29)
grep -rl 'ColorStateListItem_lStar' "$GEN" | xargs -r sed -i -E 's/^(\s*public static (final )?int ColorStateListItem_)lStar(\s*=\s*[0-9]+;)/&\n\1android_lStar\3/'
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$SRC/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/merged-assets
android_custom_package=$PKG
PROPS
echo "aapt-link: $(find "$GEN" -name R.java | wc -l) R.java files, $(( ${#res[@]} / 2 )) res dirs"
