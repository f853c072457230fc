#!/bin/bash
# Lays what the compilers and Robolectric need, before compiling:
# the AARs' classes and resources, R from aapt, Robolectric's test config,
# and the first-commit sources less those named in not-compiled.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
# start from no compiled classes, so nothing left from an earlier compile stands in for a left-out file
rm -rf $T/classes $T/aar-x
mkdir -p $T/classes $T/aar-x $T/generated-sources/r $T/test-config/com/android/tools

pkgs=()
resdirs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
    # Debian's aapt 1 rejects <id name="x"/> in values files
    if [ -d "$dir/res" ]; then
      grep -rl '<id ' "$dir/res" --include='*.xml' | xargs -r sed -i -E 's#<id ([^>]*)/>#<item type="id" \1/>#g' || true
      # nor a format given again to a framework attribute, nor an id used before it is made
      grep -rl 'format="[^"]*" name="android:' "$dir/res" --include='*.xml' | xargs -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' || true
      [ -d "$dir/res/layout" ] && sed -i 's#"@id/#"@+id/#g' "$dir"/res/layout*/*.xml
    fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkgs+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${pkgs[*]}"):com.bytedance.sdk.dp
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$extra"

cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.huandg.charge
PROPS

# the sources that compile: src/main/java less not-compiled.txt
rm -rf $T/src && mkdir -p $T/src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > $T/all-sources.txt
grep -v '^#' not-compiled.txt | sed '/^$/d' | sort > $T/left-out.txt || true
comm -23 $T/all-sources.txt $T/left-out.txt > $T/in-build.txt
tar -C src/main/java -cf - -T $T/in-build.txt | tar -C $T/src -xf -
echo "prepare: $(wc -l < $T/in-build.txt) first-commit files in the build, $(wc -l < $T/left-out.txt) left out"
