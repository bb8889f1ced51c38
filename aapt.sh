#!/bin/bash
# Maven generate-sources step, after maven-dependency-plugin copied every resolved AAR to $T/aars/.
# usage: aapt.sh <build dir> <android-all jar>
set -euo pipefail
cd "$(dirname "$0")"; T=$(realpath -m "$1"); ALL=$2
FW=/usr/share/android-framework-res/framework-res.apk    # Debian android-framework-res (API 29)
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# 1) Debian's aapt only knows API-29 framework resources. Build a stub "android" package declaring the
#    public attrs/colors/... added in API 30-35 under their real ids (read from android-all's android.R).
X=$T/fw-delta
if [ ! -f "$X.apk" ]; then
  mkdir -p "$X/res/values"; echo '<manifest package="android"/>' > "$X/AndroidManifest.xml"
  aapt dump resources "$FW" | sed -n 's/.*spec resource 0x01[0-9a-f]* android:\([a-z]*\/[^:]*\):.*/\1/p' > "$X/old.txt"
  javap -cp "$ALL" -constants 'android.R$attr' 'android.R$color' 'android.R$dimen' 'android.R$string' \
      'android.R$integer' 'android.R$bool' 'android.R$id' | awk -v OLD="$X/old.txt" '
    BEGIN { while ((getline l < OLD) > 0) old[l] = 1; print "<resources>"
      v["color"] = "#0000"; v["dimen"] = "0dp"; v["integer"] = "0"; v["bool"] = "false" }
    /class android\.R\$/ { t = $0; sub(/.*R\$/, "", t); sub(/[ {].*/, "", t) }
    / int [A-Za-z0-9_]+ = [0-9]+;/ && !((t "/" $5) in old) { id = $7 + 0
      if (t == "attr") print "<attr name=\"" $5 "\"/>"
      else if (t == "id" || t == "string") print "<item type=\"" t "\" name=\"" $5 "\" format=\"string\"/>"
      else print "<item type=\"" t "\" name=\"" $5 "\">" v[t] "</item>"
      printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, $5, id }
    END { print "</resources>" }' > "$X/res/values/public.xml"
  aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X.apk"
fi

# 2) unzip AARs once; their classes go straight into target/classes (already on every class path);
#    rewrite what aapt2 accepts but aapt v1 rejects: <id name/>, format= on android: attrs, N% dimens,
#    @id/x used before another layout's @+id/x, <macro>s (inlined)
res=(); pkgs=(); assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
for aar in "$T"/aars/*.aar; do
  d=${aar%.aar}
  if [ ! "$d" -nt "$aar" ]; then
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
    done
    if [ -d "$d/res" ]; then
      { grep -rh '<macro ' "$d/res" || true; } |
        sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([<"]\\)|\2\\1|g#p' > "$d/macros.sed"
      echo '/<macro name=/d' >> "$d/macros.sed"
      find "$d/res" -name '*.xml' -exec sed -i -f "$d/macros.sed" {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

# 3) R.java for the app and every library package + the binary resource APK Robolectric loads
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FW" -I "$X.apk" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" 2>&1 | { grep -v '^ResourceType W' || true; }

# 4) the keys Robolectric 4.18.1 reads (org.robolectric.internal.DefaultManifestFactory)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer
EOP
