#!/usr/bin/env bash
# android-build.sh <basedir> <app-package>: unpack AARs, aapt -> R.java + resources.ap_, test_config.properties
set -euo pipefail
B="$1"; PKG="$2"
T="$B/target"; A="$T/aars"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$A" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

export FW_ATTRS="$T/framework-attrs.txt"     # android:attr names known to API 29
[ -s "$FW_ATTRS" ] || aapt dump resources "$FRAMEWORK" \
  | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > "$FW_ATTRS"

# rewrite aapt2-era syntax that aapt (v1) rejects; drop -v30+ dirs (they need API>29 framework symbols)
normalize_res() {
  find "$1" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  local files; mapfile -t files < <(find "$1" -name '*.xml')
  [ ${#files[@]} -gt 0 ] || return 0
  perl -e '
    my (%macro, %text, %fw);
    open my $fh, "<", $ENV{FW_ATTRS} or die; while (<$fh>) { chomp; $fw{$_} = 1 }
    for my $f (@ARGV) { open my $h, "<", $f or die; local $/; $text{$f} = <$h>;
      $macro{$1} = $2 while $text{$f} =~ m{<macro\s+name="([^"]+)"\s*>([^<]*)</macro>}g; }
    for my $f (@ARGV) { my $t = $text{$f};
      if ($f =~ m{/values[^/]*/[^/]+$}) {
        $t =~ s{^[ \t]*<macro\s+name="[^"]+"\s*>[^<]*</macro>[ \t]*\n?}{}mg;             # <macro> (aapt2 only)
        $t =~ s{<id\s+name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;                # <id name=".."/>
        $t =~ s{<id\s+name="([^"]*)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        $t =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;  # 30% dimen
        $t =~ s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]*")}{<attr$1$2}g;   # format= on android: attr
        $t =~ s{(<attr\b[^>]*\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
        # android:lStar etc. in styleables -> local stand-in, keeps field R.styleable.X_android_lStar
        $t =~ s{<attr\s+name="android:(\w+)"\s*/>}{$fw{$1} ? $& : qq(<attr name="android_$1" format="reference|string|color|dimension|boolean|integer|float|fraction"/>)}ge;
      } else {
        $t =~ s{"\@id/}{"\@+id/}g;                # forward @id reference needs @+id in aapt
        $t =~ s{\s+android:(\w+)="[^"]*"}{$fw{$1} ? $& : ""}ge;   # XML attributes newer than API 29
      }
      1 while $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : die "unknown macro $1 in $f\n"}ge;
      if ($t ne $text{$f}) { open my $h, ">", $f or die; print $h $t; close $h } }
  ' "${files[@]}"
}

# unpack <aar> <classes-dir>: prints unpacked dir
unpack() {
  local aar="$1" dest="$2" d
  d="$A/$(basename "$aar" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -d "$d/res" ] && normalize_res "$d/res"
    touch "$d/.done"
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$dest"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
  echo "$d"
}

IFS=: read -r -a MAIN <<< "$(cat "$T/aar-main.txt")"
IFS=: read -r -a ALL  <<< "$(cat "$T/aar-test.txt")"

RES_ARGS=(); PKGS=()
for aar in "${MAIN[@]}"; do
  [ -n "$aar" ] || continue
  d=$(unpack "$aar" "$T/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
done
for aar in "${ALL[@]}"; do           # test-only AARs (androidx.test:monitor, core, ...)
  [ -n "$aar" ] || continue
  case ":$(cat "$T/aar-main.txt"):" in *":$aar:"*) continue;; esac
  unpack "$aar" "$T/test-classes" >/dev/null
done

EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
