#!/usr/bin/env bash
# Run by Maven (generate-sources): gathers the sources to compile, puts the classes of the Android
# libraries (AARs, unpacked by maven-dependency-plugin into target/aar) on the class path, compiles
# the resources with Debian's aapt (R.java and target/app.ap_) and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: src/main/java and stubs/, less the files named in build/excluded.txt.
rm -rf $T/src-main && mkdir -p $T/src-main $T/classes $T/aar
cp -r src/main/java/. $T/src-main/
cp -r stubs/. $T/src-main/
grep -v '^\s*\(#\|$\)' build/excluded.txt | while read -r f; do rm -f "$T/src-main/$f"; done

# 2. Library classes: each AAR's classes.jar (and libs/*.jar) into target/classes.
for a in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d" ] && continue
  unzip -qo "$a" -d "$d"
  # Debian's aapt is older than these libraries: it reads <id> only as <item type="id">, and
  # takes a format on a framework attribute as a second definition of it.
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
done
pkgs=()
res=()
for d in $T/aar/*/; do
  # SmartRefreshLayout's and RxLifecycle's components jars name the old support library; they get the androidx names.
  case "$d" in *refresh-*|*rxlifecycle-components*)
    if [ ! -f "$d/.jetified" ]; then
      java -cp "$T/tools/asm-9.7.jar:$T/tools/asm-commons-9.7.jar" build/Jetify.java "$d/classes.jar" "$d/jetified.jar"
      mv -f "$d/jetified.jar" "$d/classes.jar" && touch "$d/.jetified"
    fi ;;
  esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && res+=(-S "$d/res")
done

# 3. Resources: the app's res/ over the libraries' res/.
mkdir -p $T/generated-r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I $FW -J $T/generated-r -F $T/app.ap_
cp -r $T/generated-r/. $T/src-main/

# 4. Robolectric reads the resources from this file on the test class path.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.fendato.superengine
PROPS
