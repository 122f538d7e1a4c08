"""Rewrite AAR res/ trees (aapt2-era syntax) so Debian's aapt 1 (v10) can link them.
usage: python3 fixres.py DIR   (DIR holds one sub-folder per AAR, each with res/)"""
import re, os, sys, glob, shutil
root = sys.argv[1]
# 0. qualifier folders above API 29 (v30+) name framework resources that framework-res.apk (API 29) lacks
for d in glob.glob(os.path.join(root, '*', 'res', '*-v[3-9][0-9]')):
    shutil.rmtree(d)
for lib in glob.glob(os.path.join(root, '*')):
    files = glob.glob(os.path.join(lib, 'res', '**', '*.xml'), recursive=True)
    macros = {}
    for f in files:
        if '/values' in f:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
    for f in files:
        s = open(f, encoding='utf-8').read(); o = s
        is_values = '/values' in f
        # 1. <macro> (aapt2 >= Android 12): drop the definitions, inline the references
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', s)
        for _ in range(5):
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        # 2. <id name="x"/> shorthand
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        # 3. re-declared format on android: attrs inside declare-styleable
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
        # 4. percentage <dimen> -> fraction item
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        # 5. forward @id/ references in layouts etc.
        if not is_values:
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)
    # 6. android:lStar (API 31) is unknown to the API 29 framework-res.apk that aapt links against
    for f in files:
        s = open(f, encoding='utf-8').read()
        t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', s)
        t = re.sub(r'\s*android:lStar="[^"]*"', '', t)
        t = re.sub(r'<attr name="android:lStar"\s*/>', '', t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)
