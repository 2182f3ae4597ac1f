#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after
# dependency:copy-dependencies has put every AAR (all scopes, transitive) into target/aar/.
#  1. unzips each AAR into target/aar-x/<name>/ and its classes.jar (+ libs/*.jar) into target/classes
#  2. runs Debian's aapt over app res + every AAR res: R.java for the app, its own modules and each
#     library package, and target/resources.ap_ (binary resources + manifest + assets) for Robolectric
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
# Before 1: the two AARs that hold support-library bytecode (SmartRefreshLayout kernel, SlidingUpPanel)
# are jetified (android.support -> androidx) with jetifier-processor (target/jetifier/, copied by Maven).
# In 1: QMUI's own QMUIPopup(s) classes are left out: stubs/java has the 1.x-API QMUIPopup the code calls.
set -euo pipefail
cd "$(dirname "$0")"
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "aapt or framework-res.apk missing: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$T/empty-sourcepath"

res=(-S src/main/res)
assets=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
pkgs=(com.cyvirel.uikit com.hk.wellerex)

# jetify: target/aar/X.aar -> target/aar-jetified/X.aar (redone when the input is newer)
JETIFY=(io.github.scwang90.refresh-layout-kernel com.sothree.slidinguppanel.library)
mkdir -p "$T/aar-jetified"
jargs=()
for a in "${JETIFY[@]}"; do
  for aar in "$T"/aar/"$a"-*.aar; do
    out="$T/aar-jetified/$(basename "$aar")"
    [ "$out" -nt "$aar" ] || jargs+=("$aar" "$out")
  done
done
if [ ${#jargs[@]} -gt 0 ]; then
  cat > "$T/jetifier/Jetify.java" <<'EOJ'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
/** args: in.aar out.aar [in.aar out.aar ...]; support library -> androidx, default config. */
@SuppressWarnings("deprecation")
public class Jetify {
  public static void main(String[] a) {
    Set<FileMapping> m = new HashSet<>();
    for (int i = 0; i < a.length; i += 2) m.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
    // config, reversed, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
    // stripSignatures, dataBindingVersion
    Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, false, null);
    p.transform2(m, true, false);
  }
}
EOJ
  java -cp "$T/jetifier/*" "$T/jetifier/Jetify.java" "${jargs[@]}"
fi

for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  [ -f "$T/aar-jetified/$(basename "$aar")" ] && aar="$T/aar-jetified/$(basename "$aar")"
  unzip -qo "$aar" -d "$d"
  skip=()
  case "$d" in */com.qmuiteam.qmui-*)
    skip=(-x 'com/qmuiteam/qmui/widget/popup/QMUIPopup.class' 'com/qmuiteam/qmui/widget/popup/QMUIPopups.class');;
  esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" "${skip[@]}" -d "$T/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 rejects a format on a framework attr re-declared in a styleable (aapt2 accepts it)
    find "$d/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's/<attr format="[^"]*" name="android:([^"]*)"/<attr name="android:\1"/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$pkg")
  elif [ -f "$d/classes.jar" ] \
       && unzip -p "$d/classes.jar" | grep -a "${pkg//.//}/R\\$" >/dev/null; then  # no -q: SIGPIPE + pipefail
    pkgs+=("$pkg")   # no res of its own, but its code reads its own R
  fi
  if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.fendaria.sport
EOT
echo "aapt: $(( ${#res[@]} / 2 )) res dirs, R for com.fendaria.sport:$extra"
