#!/usr/bin/env python3
"""Dev-time tool (NOT run by the build): turns the short list of Android (AAR)
dependencies in build/android-deps.txt into a flat, version-pinned dependency
list for pom.xml (between the markers <!-- BEGIN android-lock --> and
<!-- END android-lock -->).

Why: AndroidX/Material POMs are written for Gradle, which reads the .module
files instead. Read by Maven they (1) often refer to AARs without <type>aar</type>
(Maven then looks for a .jar that does not exist), (2) pin sibling artifacts
with exact ranges like [1.9.3] that clash under Maven's nearest-wins mediation,
(3) mark most deps <scope>runtime</scope>.  So we resolve the graph here, the
Gradle way (highest version wins, atomic androidx groups aligned), and write
every androidx/Google artifact as a direct dependency with the right type and
exclusions *:*.  Other jars reached from them (kotlin, kotlinx, guava...) are
written as plain pinned direct deps and Maven resolves their own POMs normally.
Artifacts reachable only from 'test' roots get <scope>test</scope>.

POMs missing from ~/.m2 are fetched with `mvn dependency:get`.
Usage: python3 build/android-lock.py [--write]"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
M2 = os.path.expanduser('~/.m2/repository')
NS = {'m': 'http://maven.apache.org/POM/4.0.0'}
# androidx groups whose artifacts are NOT released in lock-step
NON_ATOMIC = {'androidx.test', 'androidx.customview', 'androidx.annotation', 'androidx.constraintlayout', 'androidx.legacy'}
FLATTEN = ('androidx.', 'com.google.android.', 'com.hbb20', 'io.github.chaosleung', 'io.michaelrocks', 'pub.devrel')

def flattened(g): return g.startswith(FLATTEN)

def align_key(g, a):
    """artifacts released in lock-step get the same (highest) version, as Gradle's
    module-metadata constraints would make them"""
    if g.startswith('androidx.') and g not in NON_ATOMIC: return g
    if g == 'org.jetbrains.kotlin' and a.startswith('kotlin-stdlib'): return g
    if g == 'org.jetbrains.kotlinx' and a.startswith('kotlinx-coroutines'): return 'coroutines'
    return None

def pom_path(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL, cwd=HERE)
    return p if os.path.exists(p) else None

def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit(): out.append((2, int(p)))
        else:
            q = {'alpha': 1, 'beta': 2, 'rc': 3}.get(re.sub(r'[\d]+', '', p).lower(), 9)
            out.append((1, q * 10000 + int(re.sub(r'\D', '', p) or 0)))
    return out

def vmax(a, b): return a if vkey(a) >= vkey(b) else b

def clean(v):
    v = (v or '').strip()
    m = re.match(r'^\[([^,\]]+)(,\s*\1)?\]$', v)
    return m.group(1) if m else v

_cache = {}
MISSING = set()
def parse(g, a, v):
    if (g, a, v) in _cache: return _cache[(g, a, v)]
    p = fetch(g, a, v)
    if not p:
        MISSING.add((g, a, v))
        return ('?', [])
    r = ET.parse(p).getroot()
    props = {'project.version': v}
    pe = r.find('m:properties', NS)
    if pe is not None:
        for c in pe: props[c.tag.split('}')[1]] = (c.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    mgmt = {}
    for d in r.findall('m:dependencyManagement/m:dependencies/m:dependency', NS):
        mgmt[(sub(d.findtext('m:groupId', '', NS)), sub(d.findtext('m:artifactId', '', NS)))] = sub(d.findtext('m:version', '', NS))
    deps = []
    for d in r.findall('m:dependencies/m:dependency', NS):
        f = lambda k, dflt='': sub(d.findtext('m:' + k, dflt, NS))
        if f('scope', 'compile') in ('test', 'provided', 'system') or f('optional') == 'true': continue
        dg, da = f('groupId'), f('artifactId')
        deps.append((dg, da, clean(f('version') or mgmt.get((dg, da), ''))))
    res = (r.findtext('m:packaging', 'jar', NS), deps)
    _cache[(g, a, v)] = res
    return res

def read_roots():
    roots = []
    for line in open(os.path.join(HERE, 'android-deps.txt')):
        line = line.split('#')[0].strip()
        if not line: continue
        scope, gav = line.split()
        roots.append((scope, tuple(gav.split(':'))))
    return roots

def solve(roots):
    chosen = {}
    for _ in range(20):
        req = {}
        todo = [gav for _, gav in roots] + [(g, a, v) for (g, a), v in chosen.items()]
        seen = set()
        while todo:
            g, a, v = todo.pop()
            if not v or (g, a, v) in seen: continue
            seen.add((g, a, v))
            req[(g, a)] = vmax(req.get((g, a), v), v)
            for d in parse(g, a, v)[1]:
                if '${' not in d[2]: todo.append(d)
        # align atomic androidx groups
        gmax = {}
        for (g, a), v in req.items():
            k = align_key(g, a)
            if k: gmax[k] = vmax(gmax.get(k, v), v)
        new = {(g, a): (gmax[align_key(g, a)] if align_key(g, a) else v) for (g, a), v in req.items()}
        if new == chosen: return chosen
        chosen = new
    sys.exit('no fixpoint')

def closure(starts, chosen):
    out, todo = set(), [(g, a) for g, a, _ in starts]
    while todo:
        ga = todo.pop()
        if ga in out: continue
        out.add(ga)
        for dg, da, dv in parse(*ga, chosen[ga])[1]:
            if '${' not in dv: todo.append((dg, da))
    return out

def is_virtual(g, a, v):
    """KMP root (metadata-only jar / stub aar): real classes are in a-android or a-jvm."""
    pk, deps = parse(g, a, v)
    return any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in deps)

def main():
    roots = read_roots()
    chosen = solve(roots)
    bad = [(g, a, v) for (g, a, v) in MISSING if chosen.get((g, a)) == v]
    if bad: sys.exit(f'POMs not found for chosen versions: {bad}')
    main_set = closure([gav for s, gav in roots if s == 'main'], chosen)
    all_set = closure([gav for _, gav in roots], chosen)
    lines = []
    for (g, a) in sorted(all_set):
        v = chosen[(g, a)]
        if flattened(g) and is_virtual(g, a, v): continue
        if parse(g, a, v)[0] == 'pom': continue   # no jar to put on a class path (e.g. kotlin-stdlib-common 2.x)
        scope = '' if (g, a) in main_set else '<scope>test</scope>'
        typ = '<type>aar</type>' if parse(g, a, v)[0] == 'aar' else ''
        excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>' if flattened(g) else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{scope}{excl}</dependency>')
    block = '\n'.join(lines)
    if '--write' in sys.argv:
        pom = open(os.path.join(ROOT, 'pom.xml')).read()
        new, n = re.subn(r'(<!-- BEGIN android-lock[^>]*-->\n)(.*?)([ \t]*<!-- END android-lock -->)',
                         lambda m: m.group(1) + block + '\n' + m.group(3), pom, flags=re.S)
        if n != 1: sys.exit('markers not found in pom.xml')
        open(os.path.join(ROOT, 'pom.xml'), 'w').write(new)
        print(f'wrote {len(lines)} dependencies into pom.xml')
    else:
        print(block)

main()
