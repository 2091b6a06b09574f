#!/usr/bin/env bash
# Runs at generate-sources: unpacks the AARs Maven copied to target/aars, links the app's and their
# resources with Debian's aapt into target/resources.ap_ (R classes of the AARs' packages go to
# target/generated-sources/r; the committed com.dortaro.csdapp.R stays the app's only R), puts the
# AARs' classes on the class path, tells Robolectric where the manifest and resources are, and
# makes the stand-in servers' certificate.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=()
pkgs=()
for dir in $t/aars/*/; do
  name=$(basename "$dir")
  out=$t/aar/$name
  unzip -qo "$dir"/*.aar -d "$out"
  case $name in monitor*|espresso-idling-resource*) classes=$t/test-classes ;; *) classes=$t/classes ;; esac
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' 'R.class' '*/R.class' '*/R$*.class' -d "$classes" 2> >(grep -v 'caution: excluded' >&2)
  done
  if [ -d "$out/res" ]; then
    find "$out/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$out/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
rm -f $t/generated-sources/r/com/dortaro/csdapp/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.dortaro.csdapp
PROPS
if [ ! -f $t/stubs.p12 ]; then
  keytool -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 36500 -dname CN=stubs \
    -ext san=dns:appmockapi.com,dns:console-mock.apipost.cn,dns:apis.tianapi.com,dns:restapi.amap.com \
    -keystore $t/stubs.p12 -storetype PKCS12 -storepass stubpass -keypass stubpass >/dev/null 2>&1
fi
